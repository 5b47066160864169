/*
 * Holds the unread message count, which is sent as a String rather than a number.
 */
package com.quatevex.yishopseller.ResponseModel.MessageDetail;

public class MessageModel {
    public String unread_msg_cnt;
}
