/*
 * Gathers the data for one order's detail view: its goods, its shipping options, the shop's
 * default address and three OrderInfoModel blocks used for delivery, invoice and order data.
 * Because one type serves all three blocks, each block has every OrderInfoModel field available.
 * revision_status is the only plain String field here.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.ShippingListModel;

import java.util.List;

public class DataModelOrderDetail {
    public List<GoodsInfoModel> order_goods;

    public OrderInfoModel delivery_info;

    public String revision_status;
    public OrderInfoModel order_invoice;
    public OrderInfoModel order_info;
    public ShippingListModel shipping_list;

    public ShopDefaultAddressModel shop_default_address;
}
