/*
 * Flat category response: status, message, a cat_level string and the CatModel list at top level.
 */
package com.quatevex.yishopseller.ResponseModel.Category;

import java.util.List;

public class ResponseCategoryModel {
    public int code;
    public String message;
    public String cat_level;
    public List<CatModel> cat_list;
}
