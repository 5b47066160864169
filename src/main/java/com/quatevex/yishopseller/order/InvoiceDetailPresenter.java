package com.quatevex.yishopseller.order;

/**
 * Presenter of a delivery note's detail: the note's goods and actions come from delivery_info, and
 * it handles cancelling the note (OrderDetailPresenter2) besides the order operations.
 */
public class InvoiceDetailPresenter extends OrderDetailPresenter2 {
}
