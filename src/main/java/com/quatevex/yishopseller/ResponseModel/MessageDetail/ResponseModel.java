/*
 * A reply made of an int code, a message and the unread-count payload.
 */
package com.quatevex.yishopseller.ResponseModel.MessageDetail;

public class ResponseModel {
    public int code;
    public String message;
    public MessageModel data;
}
