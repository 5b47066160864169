package com.quatevex.yishopseller.order;

import com.quatevex.yishopseller.request.TradeRequests;

/**
 * Presenter of the ship-an-order page: the goods, the shop's consignor address and the confirm
 * button (OrderDetailPresenter3); getModel builds the shipping requests.
 */
public class OrderToDeliveryPresenter extends OrderDetailPresenter3 {

    public TradeRequests getModel() {
        return orderModel;
    }
}
