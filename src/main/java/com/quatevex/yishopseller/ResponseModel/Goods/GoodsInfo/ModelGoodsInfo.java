/*
 * Top-level goods detail result: status code, message and the DataModelGoodsInfo payload.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

public class ModelGoodsInfo {

    public int code;
    public String message;
    public DataModelGoodsInfo data;

}
