/*
 * Top-level shop configuration response pairing a status code and message with the data payload.
 */
package com.quatevex.yishopseller.ResponseModel.ShopConfig;

public class ResponseShopConfigModel {

    /**
     * code : 200
     * message : success
     */

    public int code;
    public ResponseShopConfigDataModel data;
    public String message;
}
