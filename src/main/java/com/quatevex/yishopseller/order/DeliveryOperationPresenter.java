package com.quatevex.yishopseller.order;

/**
 * Presenter of the ship-a-delivery-note page; DeliveryPresenter fills in how the note's delivery
 * state is shown.
 */
public class DeliveryOperationPresenter extends OrderToDeliveryPresenter {
}
