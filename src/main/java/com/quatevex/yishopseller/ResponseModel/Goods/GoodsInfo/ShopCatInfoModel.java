/*
 * Holds one shop category as strings; even checked, cat_level, cat_sort and parent_id are text and
 * need parsing to compare numerically.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

public class ShopCatInfoModel {

    public String shop_id;
    public String cat_desc;
    public String keywords;
    public String is_show;
    public String cat_sort;
    public String cat_id;
    public String code;
    public String cat_level;
    public String parent_id;
    public String cat_name;
    public String checked;
}
