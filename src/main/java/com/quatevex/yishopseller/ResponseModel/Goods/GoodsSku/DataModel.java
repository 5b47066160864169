/*
 * Wraps a list of SKU entries under sku_list.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

import java.util.List;

public class DataModel {
    public List<GoodsSkuModel> sku_list;
}
