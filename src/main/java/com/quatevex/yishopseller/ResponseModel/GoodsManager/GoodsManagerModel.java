package com.quatevex.yishopseller.ResponseModel.GoodsManager;

import java.util.List;

/**
 * One page of the store's products: the rows and the total count of the filter.
 */
public class GoodsManagerModel {
    private int total;
    private List<GoodsManagerItemModel> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsManagerItemModel> getList() {
        return list;
    }

    public void setList(List<GoodsManagerItemModel> list) {
        this.list = list;
    }
}
