/*
 * One shop category. The ids and the level are Strings, and is_checked is a separate flag, absent
 * from the sample, that starts false.
 */
package com.quatevex.yishopseller.ResponseModel.ShopCategory;

public class ResponseShopCategoryModelModel {

    /**
     * cat_id : 11
     * cat_name : 其他
     * cat_level : 1
     * shop_id : 1
     * code :
     */

    public String cat_id;
    public String cat_name;
    public String cat_level;
    public String shop_id;
    public String code;
    //自用属性
    public boolean is_checked = false;

}
