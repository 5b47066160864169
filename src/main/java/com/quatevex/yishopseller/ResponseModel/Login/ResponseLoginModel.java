/*
 * Wraps the login reply: an int code, a message and the user data.
 */
package com.quatevex.yishopseller.ResponseModel.Login;

public class ResponseLoginModel {
    public int code;
    public DataModel data;
    public String message;
}
