/*
 * Keeps one shared list of goods description models: getInstance creates the holder lazily when
 * AppUtils.isNull reports none, and callers store and read the list through setDescribeList and
 * getDescribeList.
 */
package com.quatevex.yishopseller.handler;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.List;

public class GoodsDescribeHolder {

    private List<GoodsDescribeModel> describeList;

    private static GoodsDescribeHolder instance;

    public static GoodsDescribeHolder getInstance(){
        if(AppUtils.isNull(instance)){
            instance = new GoodsDescribeHolder();
        }
        return instance;
    }

    /**
     * Public, so separately constructed holders don't share the getInstance list.
     */
    public GoodsDescribeHolder(){

    }

    public List<GoodsDescribeModel> getDescribeList() {
        return describeList;
    }

    public void setDescribeList(List<GoodsDescribeModel> describeList) {
        this.describeList = describeList;
    }


}
