/*
 * Status response in which code, message and data are all integers.
 */
package com.quatevex.yishopseller.ResponseModel.ChangeMessageConfig;

public class ResponseChangeMessageConfigModel {
    public int code;       // 状态码
    public int message;
    public int data;
}
