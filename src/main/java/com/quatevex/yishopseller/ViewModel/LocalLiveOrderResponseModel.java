package com.quatevex.yishopseller.ViewModel;

import com.quatevex.yishopseller.ResponseModel.Order.OrderList.LocalLiveOrderListModel;

/**
 * 同城直播订单列表返回：一页订单、总条数、总页数 (the same answer as LocalLiveOrderListModel)
 */
public class LocalLiveOrderResponseModel extends LocalLiveOrderListModel {
}
