package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

/**
 * 纯文本商品属性模型
 */

public class GoodsAttributeInfoTextModel extends GoodsAttributeInfoSingleModel {

}
