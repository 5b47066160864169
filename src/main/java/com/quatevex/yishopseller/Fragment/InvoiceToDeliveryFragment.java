/*
 * Ships a delivery record from the order to-delivery screen. Both presenter hooks build a
 * DeliveryPresenter, page data comes from toShippingPage, and postDelivery picks the send call
 * from shippingId. Cancelling an assigned or crowd delivery is confirmed in a dialog tagged with
 * the clicked ViewType's code and then sent as cancelShipping in onEventResult. showTaskStatus and
 * showConfirmButton are view callbacks: the first turns the logistics row into a read-only status,
 * and the second sets up the confirm button, whose click comes back through onClick by the
 * ViewType stored on it.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.order.DeliveryOperationPresenter;
import com.quatevex.yishopseller.order.DeliveryPresenter;
import com.quatevex.yishopseller.order.OrderDetailPresenter;

import java.util.Map;

public class InvoiceToDeliveryFragment extends OrderToDeliveryFragment {

    @Override
    protected OrderDetailPresenter createPresenter() {
        return createInvoiceDeliveryPresenter();
    }

    @Override
    protected DeliveryOperationPresenter createDeliveryPresenter() {
        return createInvoiceDeliveryPresenter();
    }

    /**
     * Registers this fragment as the presenter's view. The cast relies on createPresenter having
     * supplied a DeliveryPresenter.
     */
    @Override
    protected void attachPresenter() {
        ((DeliveryOperationPresenter) presenter).attachView(this);
    }

    @Override
    protected void requestOrderDetail(String orderId) {
        requestWithNetworkCheck(((DeliveryOperationPresenter) presenter).getModel().toShippingPage(orderId));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Reads back the ViewType stored on the view by AppUtils.setViewStatus, as
        // showConfirmButton does for the confirm button.
        ViewType viewStatus = AppUtils.getViewStatus(view);

        switch (viewStatus) {
            case VIEW_TYPE_CANCEL_ASSIGNED://取消配送
            case VIEW_TYPE_CANCEL_CROWD:
                // Both cancel kinds share one tip, and the dialog carries the clicked type's code
                // back to onEventResult.
                showConfirmDialog(R.string.confirmCancelTip, viewStatus.toCode());
                break;
            case VIEW_TYPE_COURIER_LOCATION:
                // Asks for the courier's location by the delivery number in delivery_info, not by
                // orderId.
                requestWithNetworkCheck(((DeliveryOperationPresenter) presenter).getModel().deliveryLocation(orderDetailModel.delivery_info.delivery_sn));
                break;
        }
    }

    @Override
    public void onEventResult(int viewType, int eventCode, int extra) {
        super.onEventResult(viewType, eventCode, extra);

        switch (ViewType.fromCode(viewType)) {
            case VIEW_TYPE_CANCEL_ASSIGNED:
            case VIEW_TYPE_CANCEL_CROWD:
                requestWithNetworkCheck(((DeliveryOperationPresenter) presenter).getModel().cancelShipping(orderId));
                break;
        }
    }

    @Override
    protected void postDelivery(String taskType, Map<String, String> nameValuePairs) {
        // Joins the selected couriers' user_id values with commas, then drops the trailing comma,
        // so ids 12 and 34 give "12,34,", which becomes "12,34". With no couriers the string stays
        // empty and no request is sent.
        if (shippingId.equals("-1")) {//骑手配送
            String courierIds = "";
            for (int i = 0; i < courierList.size(); i++) {
                courierIds += courierList.get(i).user_id + ",";
            }
            if (!AppUtils.isEmptyText(courierIds)) {
                courierIds = courierIds.substring(0, courierIds.length() - 1);
                requestWithNetworkCheck(((DeliveryOperationPresenter) presenter).getModel().sendAssignLogistics(orderId, courierIds, freight));
            }
        } else if (shippingId.equals("-2")) {
            // Uses the taskType field, not the taskType parameter passed into this method.
            requestWithNetworkCheck(((DeliveryOperationPresenter) presenter).getModel().sendCrowdLogistics(orderId, freight, this.taskType));
        } else {
            // Any other shippingId means an express carrier. The waybill number and carrier id
            // come from the map, and the local shippingId below shadows the field within this
            // branch.
            String expressSn = nameValuePairs.get("express_sn");
            String shippingId = nameValuePairs.get("shipping_id");
            requestWithNetworkCheck(((DeliveryOperationPresenter) presenter).getModel().confirmShipping(orderId, taskType, expressSn, shippingId));
        }
    }

    @Override
    public void showTaskStatus(String title, String tip) {//显示处理结果
        chooseLogisticsTextView.setText(title);
        wayBillNumberEdiText.setVisibility(View.GONE);
        scanWayBillImageView.setVisibility(View.GONE);
        orderTypeStatusTextView.setVisibility(View.VISIBLE);
        logisticsInfoRightArrowImageView.setVisibility(View.INVISIBLE);//是否显示右边箭头
        orderTypeStatusTextView.setText(tip);
        // The logistics row stops taking clicks, so the carrier can't be changed once a result is
        // shown.
        chooseLogisticsTextView.setClickable(false);
    }

    @Override
    public void showConfirmButton(int visibility, String text, ViewType viewType) {
        confirmTextView.setVisibility(visibility);
        confirmTextView.setText(text);
        // The fragment itself handles the click, and the ViewType stored by setViewStatus tells
        // onClick which action the button stands for.
        confirmTextView.setOnClickListener(this);
        AppUtils.setViewStatus(confirmTextView, viewType);
    }

    /**
     * Both presenter hooks call this method, so overriding it changes the presenter in one place.
     */
    protected DeliveryPresenter createInvoiceDeliveryPresenter() {
        return new DeliveryPresenter();
    }
}
