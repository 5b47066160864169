/*
 * Login-check envelope; its data field is a String, not the DataModel type.
 */
package com.quatevex.yishopseller.ResponseModel.CheckLogin;

public class ResponseCheckLoginModel {
    public int code;
    public String data;
    public String message;
}
