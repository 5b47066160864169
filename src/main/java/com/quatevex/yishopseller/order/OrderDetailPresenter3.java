package com.quatevex.yishopseller.order;

import android.view.View;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;

/**
 * Replaces the parent's detail flow: goods from order_goods, then the shop address and the
 * waybill input, then the confirm button.
 * The empty overrides leave the pay and total amounts unset.
 */
public class OrderDetailPresenter3 extends OrderDetailPresenter {
    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail result) {
        showOrderDetail(result.data);
        showConsignorAndWaybillInput(result.data);
        showConfirmButton(result.data);
    }

    protected void showOrderDetail(DataModelOrderDetail info){
        if(AppUtils.isEmpty(info.order_goods) || info.order_goods.size() <= 0)
            return;
        getView().showGoodsList(info.order_goods);
    }

    protected void showConsignorAndWaybillInput(DataModelOrderDetail info){
        showShopAddress(info);
        // showWaybillInput runs only after the shop address has been passed to the view.
        showWaybillInput();
    }

    private void showWaybillInput() {
        getView().showWaybillInput();
    }

    protected void showConfirmButton(DataModelOrderDetail info){
        // Always shows the confirm button. info is not read.
        getView().setConfirmVisibility(View.VISIBLE);
    }

    @Override
    protected void showPayAmount(OrderInfoModel result, OrderInfoModel orderInfo) {

    }

    @Override
    protected void showTotalAmount(OrderInfoModel result) {

    }

    protected void showShopAddress(DataModelOrderDetail result){
        getView().showConsignor(result.shop_default_address.consignee, result.shop_default_address.mobile, result.shop_default_address.address_detail,
                result.shop_default_address.region_code, result.shop_default_address.region_name, result.shop_default_address.address_id);
    }
}
