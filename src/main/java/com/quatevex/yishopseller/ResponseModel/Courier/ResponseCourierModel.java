/*
 * Courier response envelope: status code plus CourierModel payload, with no message field.
 */
package com.quatevex.yishopseller.ResponseModel.Courier;

public class ResponseCourierModel {
    public int code;       // 状态码
    public CourierModel data;
}
