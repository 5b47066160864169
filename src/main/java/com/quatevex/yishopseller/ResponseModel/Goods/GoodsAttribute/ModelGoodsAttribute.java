/*
 * Adds a list of attribute descriptions as the data payload on top of ResponseCommonModel.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class ModelGoodsAttribute extends ResponseCommonModel {
    public List<GoodsAttributeInfoModel> data;
}
