/*
 * Extends OrderOperationPresenter for an order detail screen. It takes over the loaded-detail hook
 * to show goods and then the action buttons, and adds handling for invoice cancellation. The
 * buttons come from buildActions, which maps delivery_info's formatted status and shipping type to
 * action keys. onHttpResult lets the parent handle every action before checking for
 * HTTP_INVOICE_CANCEL.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.constant.HttpAction;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter2 extends OrderOperationPresenter{

    @Override
    public void onHttpResult(int action, String result) {
        super.onHttpResult(action, result);
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_INVOICE_CANCEL:
                onInvoiceCancelled(result);
                break;
        }
    }

    private void onInvoiceCancelled(String result) {
        // On success the server message is shown and showSuccess follows; a failure only produces
        // a toast.
        orderData.handleSimpleCommonResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel model) {
                if (isViewAttached()) {
                    getView().showToast(model.message);
                    getView().showSuccess();
                }
            }

            @Override
            public void onMessage(String message) {
                if (isViewAttached()) getView().showToast(message);
            }
        });
    }

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail model) {
        // Goods are shown before the buttons. showGoodsList does not check attachment, so this
        // hook relies on an attached view for that call.
        showGoodsList(model.data.delivery_info);

        showOrderDetail(model.data);
    }

    private void showGoodsList(OrderInfoModel model) {
        if (!AppUtils.isEmptyList(model.goods_list) && model.goods_list.size() > 0) {
            getView().showGoodsList(model.goods_list);
        }
    }

    @Override
    public void showOrderDetail(DataModelOrderDetail data) {
        if (isViewAttached()) {
            // The list holds action keys such as "to_ship". An empty list hides the buttons
            // instead.
            List<String> actions = buildActions(data.delivery_info);

            if (!AppUtils.isEmptyList(actions) && actions.size() > 0) {
                getView().showOrderButtons(actions);
            } else getView().hideOrderButtons();
        }
    }

    private List<String> buildActions(OrderInfoModel model) {
        List<String> list = new ArrayList<>();

        // The status is matched against the formatted display text "已发货", not a code, so any other
        // text counts as not shipped.
        String  delivery_status_format = model.delivery_status_format;
        String shipping_type = model.shipping_type;

        //根据发货状态显示信息
        if (delivery_status_format.equals("已发货")){
            // A shipped order with shipping_type "0" or "3" gets two keys. Any other type, such as
            // "1", leaves the list empty, so showOrderDetail hides the buttons. An unshipped order
            // always gets invoice_close and to_ship, whatever its type.
            if (shipping_type.equals("0") || shipping_type.equals("3")) {
                list.add("invoice_edit_waybill");
                list.add("view_logistics");
            }
        }else {
            list.add("invoice_close");
            list.add("to_ship");
        }

        return list;
    }
}
