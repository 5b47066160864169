/*
 * Seller index statistics response, made of an int status code, the statistics data object and a
 * message string, as laid out in the sample comment on the class.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndexGetData;

public class ResponseSellerIndexGetDataModel {

    /**
     * code : 200
     * data : {"guagua_rank":"130","today_gains":"¥0","today_order_count":"0","today_users_count":"0","unshipping_order_count":"0"}
     * message :
     */

    public int code;
    public ResponseSellerIndexGetDataDataModel data;
    public String message;

}
