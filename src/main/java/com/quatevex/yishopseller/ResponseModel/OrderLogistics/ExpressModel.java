/*
 * One logistics entry, holding its time and message as plain text.
 */
package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

public class ExpressModel {
    public String time;
    public String msg;
}
