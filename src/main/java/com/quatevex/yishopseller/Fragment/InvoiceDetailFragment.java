/*
 * Reuses the order detail screen for a delivery record. Both presenter hooks build an
 * InvoiceDetailPresenter, and detail, logistics and cancel requests go through that presenter's
 * order model using delivery calls. Button clicks are routed by ViewType. Cancelling takes two
 * steps: the click shows a confirmation dialog tagged with VIEW_TYPE_INVOICE_CANCEL's code, and
 * onEventResult sends cancelDelivery when that code comes back.
 */
package com.quatevex.yishopseller.Fragment;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.InvoiceToDeliveryActivity;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.app.OrderButtonHelper;
import com.quatevex.yishopseller.order.InvoiceDetailPresenter;
import com.quatevex.yishopseller.order.OrderDetailPresenter;
import com.quatevex.yishopseller.order.OrderOperationPresenter;

public class InvoiceDetailFragment extends OrderDetailFragment {

    /**
     * Each hook calls createInvoicePresenter, which builds a new instance on every call.
     */
    @Override
    protected OrderDetailPresenter createPresenter() {
        return createInvoicePresenter();
    }

    @Override
    protected OrderOperationPresenter createOrderApi() {
        return createInvoicePresenter();
    }

    @Override
    protected void onViewTypeClick(ViewType viewStatus) {
        switch (viewStatus) {
            case VIEW_TYPE_INVOICE_CANCEL:
                showConfirmDialog(R.string.invoiceCancelTip, ViewType.VIEW_TYPE_INVOICE_CANCEL.toCode());
                break;
            case VIEW_TYPE_TO_DELIVERY://去发货
                OrderButtonHelper.openClassWithId(InvoiceToDeliveryActivity.class, getActivity(), orderId);
                break;
            case VIEW_TYPE_INVOICE_EDIT_WAYBILL:
                openDeliveryInfo(orderDetailModel.delivery_info);
                break;
            case VIEW_TYPE_VIEW_LOGISTICS://物流信息
                loadLogistics();
                break;
        }
    }

    private void loadLogistics() {
        // The cast relies on the presenter being an InvoiceDetailPresenter, which createOrderApi
        // shows is an OrderOperationPresenter.
        requestWithNetworkCheck(((OrderOperationPresenter)presenter).getOrderModel().logisticsListByDeliveryId(orderId));
    }

    @Override
    public void onEventResult(int viewStatus, int position, int itemViewStatus) {
        super.onEventResult(viewStatus, position, itemViewStatus);

        // Only the cancel confirmation is handled here; other codes are left to the superclass
        // call above.
        switch (ViewType.fromCode(viewStatus)) {
            case VIEW_TYPE_INVOICE_CANCEL:
                requestWithNetworkCheck(((OrderOperationPresenter)presenter).getOrderModel().cancelDelivery(orderId));
                break;
        }
    }

    private void openDeliveryInfo(OrderInfoModel order) {
        // Passes the delivery id, carrier name and waybill number from the delivery info so the
        // waybill editor opens pre-filled.
        OrderButtonHelper.openEditWaybill(getActivity(), order.delivery_id, order.shipping_name, order.express_sn);
    }

    @Override
    public void showStatus(String status) {
        super.showStatus(status);
        // Runs after super so this label replaces whatever the order screen set.
        orderStatusTipTextView.setText("发货单状态");
    }

    @Override
    protected void requestOrderDetail(String orderId) {
        // Loads the delivery record through deliveryDetail, where the order screen would load an
        // order, with orderId carrying the delivery id.
        requestWithNetworkCheck(((OrderOperationPresenter)presenter).getOrderModel().deliveryDetail(orderId));
    }

    @Override
    protected void navigateToDelivery() {
        OrderButtonHelper.openClassWithId(InvoiceToDeliveryActivity.class, getActivity(), orderId);
    }

    @Override
    public void openLogisticsList() {
        // Opens the logistics list for this id as an "invoice" page.
        OrderButtonHelper.openLogisticsList(getActivity(), orderId, "invoice");
    }

    /**
     * Both presenter hooks go through this method, so a subclass can override it to swap the
     * presenter in one place.
     */
    protected InvoiceDetailPresenter createInvoicePresenter() {
        return new InvoiceDetailPresenter();
    }
}
