/*
 * Adds the goods list payload as data on top of ResponseCommonModel.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelGoodsList extends ResponseCommonModel {

    public DataModelGoodsList data;
}
