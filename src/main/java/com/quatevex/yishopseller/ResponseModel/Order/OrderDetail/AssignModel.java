/*
 * The name, mobile and state of the person assigned to deliver an order.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

public class AssignModel {
    public String deliver_name;
    public String deliver_mobile;
    public String state;
}
