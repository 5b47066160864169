/*
 * Static slot holding the shipping list that OrderDetailPresenter stores on each order-detail
 * load.
 */
package com.quatevex.yishopseller.app;

import com.quatevex.yishopseller.ResponseModel.Order.ShippingListModel;

public class ShippingHolder  {

    public static ShippingListModel shippingList;
}
