/*
 * Bill response envelope: integer status code, BillDataModel payload, and message text.
 */
package com.quatevex.yishopseller.ResponseModel.BillList;

public class BillModel {
    /**
     * 状态码
     */
    public int code;
    /**
     * 数据
     */
    public BillDataModel data;
    /**
     * 消息
     */
    public String message;
}
