/*
 * The order detail reply: the shared fields from ResponseCommonModel plus the order data.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelOrderDetail extends ResponseCommonModel {
    public DataModelOrderDetail data;
}
