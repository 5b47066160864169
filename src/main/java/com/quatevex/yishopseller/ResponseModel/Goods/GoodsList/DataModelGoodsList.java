/*
 * One page of goods list data: per-status counts as strings, the goods, category filters, the
 * current search status and page info.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsSystem.CatModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class DataModelGoodsList {

    public String off_sale_count;
    public String audit_sale_count;
    public String on_sale_count;
    public List<GoodsInfoModel> list;
    public List<CatModel> cat_list;

    public SearchModel searchModel;
    public PageModel page;
}
