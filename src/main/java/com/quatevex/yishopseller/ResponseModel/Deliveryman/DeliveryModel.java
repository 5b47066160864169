/*
 * Delivery response envelope: status code, DeliveryData payload and message text, as in the sample
 * above.
 */
package com.quatevex.yishopseller.ResponseModel.Deliveryman;

public class DeliveryModel {

    /**
     * code : 1
     * data : {"deliver_head":"配送平台头像","deliver_point":"3公里"}
     * message : 成功
     */

    public int code;
    public DeliveryData data;
    public String message;
}
