/*
 * Top-level voice reminder response wrapping VoiceRemindModel, whose switches and volumes all
 * arrive as strings such as "1", "0" or "100".
 */
package com.quatevex.yishopseller.ResponseModel.VoiceRemind;

public class Model {

    /**
     * code : 200
     * data : {"seller_order_create":"1","seller_order_cancel":"1","max_volume":"100","receive_new_msg":"1","new_msg_volume":"0","new_msg_vibrate":"0"}
     * message : ok
     */

    public int code;
    public VoiceRemindModel data;
    public String message;
}
