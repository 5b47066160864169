/*
 * Shop category response made of an int code and the data object wrapping the category list; like
 * the shipping templates response, it carries no message field.
 */
package com.quatevex.yishopseller.ResponseModel.ShopCategory;

public class ResponseShopCategoryModel {

    /**
     * code : 200
     * data : {"shop_cat_list":[{"cat_id":"11","cat_name":"其他","cat_level":"1","shop_id":"1","code":""},{"cat_id":"8","cat_name":"服饰","cat_level":"1","shop_id":"1","code":""},{"cat_id":"9","cat_name":"数码","cat_level":"1","shop_id":"1","code":""},{"cat_id":"10","cat_name":"日用","cat_level":"1","shop_id":"1","code":""},{"cat_id":"16","cat_name":"食品","cat_level":"1","shop_id":"1","code":""}]}
     */

    public int code;
    public ResponseShopCategoryDataModel data;

}
