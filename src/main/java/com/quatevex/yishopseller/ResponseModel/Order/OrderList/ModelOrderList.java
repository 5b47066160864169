/*
 * Order list response, adding the order list data to the fields inherited from the common response
 * model.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelOrderList extends ResponseCommonModel {

    public DataModelOrderList data;

}
