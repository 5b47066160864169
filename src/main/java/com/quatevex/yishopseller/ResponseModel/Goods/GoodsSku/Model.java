/*
 * SKU result wrapper; unlike the other wrappers here, its code is a String, not an int.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

public class Model {
    public String code;
    public DataModel data;
}
