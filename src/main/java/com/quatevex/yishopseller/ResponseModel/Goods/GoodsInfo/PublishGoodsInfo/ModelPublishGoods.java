/*
 * Collects goods fields, shop category ids, attribute picks and step prices; the step_price
 * strings and the stepPrice objects are separate lists, neither derived from the other.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsAttributeInfoSingleModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.StepPriceModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ModelPublishGoods {

    public GoodsInfoModel GoodsModel;
    public boolean isHasGoodsAttribute;
    public ArrayList<String> shop_cat_ids;
    /**
     * Typed to the single-value class so it can also hold the multiple-value and text subclasses.
     */
    public List<GoodsAttributeInfoSingleModel> goods_attrs;
    public List<String> step_price;
    public List<StepPriceModel> stepPrice;
}
