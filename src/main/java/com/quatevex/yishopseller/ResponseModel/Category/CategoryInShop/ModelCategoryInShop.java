/*
 * Response envelope whose data is a plain list of CatModel categories, with status code and
 * message.
 */
package com.quatevex.yishopseller.ResponseModel.Category.CategoryInShop;

import com.quatevex.yishopseller.ResponseModel.Category.CatModel;

import java.util.List;

public class ModelCategoryInShop {
    public int code;
    public List<CatModel> data;
    public String message;
}
