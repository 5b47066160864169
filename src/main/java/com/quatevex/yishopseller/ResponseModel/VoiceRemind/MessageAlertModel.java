/*
 * Status response for message alert requests, where data is a plain String, empty in the sample,
 * instead of a nested object.
 */
package com.quatevex.yishopseller.ResponseModel.VoiceRemind;

public class MessageAlertModel {

    /**
     * code : 200
     * data :
     * message : ok
     */

    public int code;
    public String data;
    public String message;
}
