/*
 * Data part of the seller index statistics response. Every figure is a String, so the gains value
 * keeps its currency sign as sent, as in the sample.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndexGetData;

public class ResponseSellerIndexGetDataDataModel {

    /**
     * guagua_rank : 130
     * today_gains : ¥0
     * today_order_count : 0
     * today_users_count : 0
     * unshipping_order_count : 0
     */

    public String guagua_rank;
    public String today_gains;
    public String today_order_count;
    public String today_users_count;
    public String unshipping_order_count;
    public String unread_msg_cnt;

}
