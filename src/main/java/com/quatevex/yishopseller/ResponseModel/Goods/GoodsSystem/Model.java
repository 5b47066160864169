/*
 * Goods result that, unlike the other wrappers, holds data as a plain String and carries page,
 * list and cat_list at top level.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class Model {

    public int code;
    public String data;
    public String message;
    public PageModel page;
    public List<GoodsInfoModel> list;
    public List<CatModel> cat_list;
}
