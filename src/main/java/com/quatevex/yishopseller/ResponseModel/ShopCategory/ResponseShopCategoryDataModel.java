/*
 * Data part of the shop category response, holding the list of shop categories; each entry is a
 * ResponseShopCategoryModelModel, and the sample shows every category at level 1.
 */
package com.quatevex.yishopseller.ResponseModel.ShopCategory;

import java.util.List;

public class ResponseShopCategoryDataModel {

    /**
     * shop_cat_list : [{"cat_id":"11","cat_name":"其他","cat_level":"1","shop_id":"1","code":""},{"cat_id":"8","cat_name":"服饰","cat_level":"1","shop_id":"1","code":""},{"cat_id":"9","cat_name":"数码","cat_level":"1","shop_id":"1","code":""},{"cat_id":"10","cat_name":"日用","cat_level":"1","shop_id":"1","code":""},{"cat_id":"16","cat_name":"食品","cat_level":"1","shop_id":"1","code":""}]
     */

    public List<ResponseShopCategoryModelModel> shop_cat_list;

}
