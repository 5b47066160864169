/*
 * Seller index response made of an int status code, the data object and a message.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ResponseSellerIndexModel {

    public int code;
    public ResponseSellerIndexDataModel data;
    public String message;

}
