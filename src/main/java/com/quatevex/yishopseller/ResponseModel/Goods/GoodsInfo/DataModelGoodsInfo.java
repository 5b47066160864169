/*
 * Bundles what belongs to one goods item: its GoodsInfoModel, step prices, attribute picks, shop
 * categories, category names, the full attribute catalog and freight templates.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

import com.quatevex.yishopseller.ResponseModel.FreightMould.ListModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.GoodsAttributeInfoModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;

import java.util.List;

public class DataModelGoodsInfo {

    public GoodsInfoModel model;
    public List<StepPriceModel> step_price;
    /**
     * Holds multi-value attribute picks, while app_attrs_data below holds full attribute
     * descriptions; the two use different classes.
     */
    public List<GoodsAttributeInfoMultipleModel> app_goods_attrs;
    public List<ShopCatInfoModel> shop_cat_list;
    public String cat_names;
    public String shop_freight_fee;
    public List<GoodsAttributeInfoModel> app_attrs_data;
    public List<ListModel> freight_list;

}
