/*
 * Delay payload: an order id plus delay-day options, all strings like "3" or "500".
 */
package com.quatevex.yishopseller.ResponseModel.DelayOrder;

public class DelayOrderModel {
    /**
     * order_id : 1185821
     */

    public String order_id;

    /**
     * delay_days_array : ["3","5","15","30","500"]
     */


    public String[] delay_days_array;
}
