/*
 * Top-level freight template result: status code, message and the paged DataModel payload.
 */
package com.quatevex.yishopseller.ResponseModel.FreightMould;

public class Model {
    public int code;
    public String message;
    public DataModel data;
}
