package com.quatevex.yishopseller.ResponseModel.DelayOrder;

/**
 * Delay-order response; data carries the order id and the offered delay days.
 */
public class ResponseDelayOrderModel {

    /**
     * code : 1
     * data : {"order_id":"1185821"}
     * message : 成功
     */

    public int code;
    public DelayOrderModel data;
    public String message;
}
