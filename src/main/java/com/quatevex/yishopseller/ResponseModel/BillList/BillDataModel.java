/*
 * Payload of a bill response, grouping the bill type, BillPageModel paging, BillListModel rows,
 * and separate shop, platform and order summary objects.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

import java.util.List;

public class BillDataModel {
    /**
     * 类型
     */
    public String type;
    /***
     * 分页信息
     */
    public BillPageModel page;
    /***
     * list列表数据
     */
    public List<BillListModel> list;
    /**
     * 店铺信息
     */
    public BillShopInfoModel shop_info;
    /**
     * 平台信息
     */
    public BillSiteModel site;
    /***
     * 订单信息
     */
    public BillOrderMessageModel order_message;
}
