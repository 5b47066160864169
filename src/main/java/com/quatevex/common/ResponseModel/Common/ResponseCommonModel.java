package com.quatevex.common.ResponseModel.Common;

/**
 * The seller API's answer: code 0 is success, 403 no permission; message says why otherwise.
 */
public class ResponseCommonModel {
    public int code;
    public String message;
}
