/*
 * The top-level reply for message settings, with an int code and the paged data.
 */
package com.quatevex.yishopseller.ResponseModel.MessageConfig;

public class ResponseMessageConfigModel {
    public int code;
    public ResponseMessageConfigDataModel data;
}
