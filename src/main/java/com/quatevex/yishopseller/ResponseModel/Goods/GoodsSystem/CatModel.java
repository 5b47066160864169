/*
 * One goods category held as strings; mChoice starts false and is the only non-string field.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem;

public class CatModel {

    public String cat_level;
    public String cat_name;
    public String code;
    public String cat_id;
    public boolean mChoice = false;
}
