/*
 * Deliverer details as four plain strings: deliver_head, deliver_name, deliver_mobile and
 * deliver_point.
 */
package com.quatevex.yishopseller.ResponseModel.Deliveryman;

public class DeliveryData {

    /**
     * deliver_head : 配送平台头像
     * deliver_point : 3公里
     */

    public String deliver_head;
    public String deliver_name;
    public String deliver_mobile;
    public String deliver_point;
}
