/*
 * Shipping data for an order: an app_default value and the grouped delivery options.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ListModel;

public class ShippingListModel {
    public String app_default;
    public ListModel list;
}
