/*
 * Groups an order's delivery options: an assigned deliverer, crowd delivery data and a zxps value.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

public class ListModel {
    public String zxps;
    public AssignModel assign;
    public CrowdModel crowd;
}
