/*
 * The top-level reply for the message list: code, message and the page data.
 */
package com.quatevex.yishopseller.ResponseModel.MessageList;

public class Model {
    public int code;
    public String message;
    public DataModel data;
}
