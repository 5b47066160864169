/*
 * One step price entry with step_number and step_price, both as strings.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

public class StepPriceModel {

    public String step_number;
    public String step_price;
}
