/*
 * Lists orders for one status tab and maps each row button to an order operation. Row clicks
 * arrive with a ViewType and an adapter position. Handlers read the OrderInfoModel at that
 * position and use its order_id, either to open a screen through OrderButtonHelper or to send a
 * request built by the presenter's data manager. Confirmations carry the position through
 * showConfirm to onActionResult. The apply-cancel dialog has no position, so selectedOrderId holds
 * the order between showing the dialog and its confirm or cancel.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.OrderDetailActivity;
import com.quatevex.yishopseller.Activity.OrderListSearchActivity;
import com.quatevex.yishopseller.Activity.OrderToDeliveryActivity;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.AuditCancelOrderDialog;
import com.quatevex.yishopseller.dialog.ListChoiceDialog;
import com.quatevex.yishopseller.listener.ListCallback;
import com.quatevex.yishopseller.order.OrderListPresenter;
import com.quatevex.yishopseller.app.OrderButtonHelper;

import java.util.List;

public class OrderListFragment extends BaseOrderListFragment implements AuditCancelOrderDialog.CancelOrderListener {

    protected AuditCancelOrderDialog applyCancelDialog;
    private ListChoiceDialog delayDialog;
    private ListChoiceDialog closeDialog;
    /**
     * Set only by showApplyCancelDialog and read by onConfirm and onCancel. It stays null until a
     * row's apply-cancel button has been pressed.
     */
    private String selectedOrderId;

    /**
     * status and news go into the arguments bundle under KEY_STATUS and KEY_ALARM, while the tab
     * listener is set directly on the new instance.
     */
    public static OrderListFragment newInstance(String status, boolean news, ListCallback listener) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setTabListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_STATUS.getKey(), status);
        bundle.putBoolean(ExtraKey.KEY_ALARM.getKey(), news);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The only work here is building the apply-cancel dialog. It must have run before
     * showApplyCancelDialog, which calls show on the field without a null check.
     */
    @Override
    protected void tryLazyLoad() {
        applyCancelDialog = new AuditCancelOrderDialog(getContext(), this);
    }

    /**
     * position must index the adapter's current items, because the row handlers either look the
     * order up with adapter.getItems().get(position) or pass the position on to showConfirm.
     * Search and the blocked-group toasts ignore it.
     */
    @Override
    protected void onViewClick(ViewType viewType, int position) {
        switch (viewType) {
            case VIEW_TYPE_SEARCH:
                onSearch();
                break;
            case VIEW_TYPE_ITEM:
                navigateToOrderDetail(position);
                break;
            case VIEW_TYPE_TO_DELIVERY:
                navigateToDelivery(position);
                break;
            case VIEW_TYPE_CHANGE_ORDER:
                navigateToChangeOrder(position);
                break;
            case VIEW_TYPE_VIEW_LOGISTICS:
                viewLogistics(position);
                break;
            case VIEW_TYPE_DELAY_ORDER:
                delayOrder(position);
                break;
            case VIEW_TYPE_CANCEL_ASSIGNED:
                showCancelAssignConfirm(position);
                break;
            case VIEW_TYPE_CLOSE_ORDER:
                closeOrder(position);
                break;
            case VIEW_TYPE_ASSIGN_ORDER:
                navigateToAssign(position);
                break;
            case VIEW_TYPE_GET_PAY:
                showGetPayConfirm(position);
                break;
            case VIEW_TYPE_APPLY_FOR_CANCEL_ORDER:
                showApplyCancelDialog(position);
                break;
            case VIEW_TYPE_GROUPING_CANT_DELIVERY:
                showToast(getString(R.string.grouping_cant_delivery));
                break;
            case VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY:
                showToast(getString(R.string.group_failed_cant_delivery));
                break;
            case VIEW_TYPE_GROUPING_CANT_ASSIGN_ORDER:
                showToast(getString(R.string.grouping_cant_assign));
                break;
            case VIEW_TYPE_GROUP_FAILED_CANT_ASSIGN_ORDER:
                showToast(getString(R.string.group_failed_cant_assign));
                break;
            default:
                break;
        }
    }

    private void showGetPayConfirm(int position) {
        // The position goes along with the code so onActionResult can find the same row once the
        // user confirms.
        showConfirm(R.string.getPayConfirm, ViewType.VIEW_TYPE_GET_PAY.toCode(), position);
    }

    private void navigateToAssign(int position) {
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        OrderButtonHelper.openAssignOrder(getActivity(), item.order_id);
    }

    private void showCancelAssignConfirm(int position) {
        showConfirm(R.string.assignCancelTip, ViewType.VIEW_TYPE_CANCEL_ASSIGNED.toCode(), position);
    }

    private void delayOrder(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        // Requests the delay option page for the row's order rather than delaying it at once.
        requestWithNetworkCheck(presenter.getDataManager().delayOrderPage(orderInfoModel.order_id));
    }

    protected void navigateToChangeOrder(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        OrderButtonHelper.openEditPrice(getActivity(),orderInfoModel.order_id);
    }

    private void navigateToDelivery(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        OrderButtonHelper.openClassWithId(OrderToDeliveryActivity.class, getActivity(), orderInfoModel.order_id);
    }

    private void navigateToOrderDetail(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        OrderButtonHelper.openActivityWithId(getActivity(), OrderDetailActivity.class, orderInfoModel.order_id);
    }

    protected void closeOrder(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        // Like delayOrder, this requests the close-reason page for the row's order instead of
        // closing it directly.
        requestWithNetworkCheck(presenter.getDataManager().cancelReasonPage(orderInfoModel.order_id));
    }

    protected void showApplyCancelDialog(int position) {
        // The row's order id is stored before the dialog is shown, because onConfirm and onCancel
        // receive no position.
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        selectedOrderId = orderInfoModel.order_id;
        applyCancelDialog.show();
    }

    /**
     * position is the one passed to showConfirm. The order is read from the adapter again at this
     * point, and then cancel-assign or get-pay is sent for its order_id.
     */
    @Override
    public void onActionResult(int code, int position, int id) {
        super.onActionResult(code, position, id);
        ViewType viewType = ViewType.fromCode(code);
        switch (viewType) {
            case VIEW_TYPE_CANCEL_ASSIGNED:
                cancelAssigned(position);
                break;
            case VIEW_TYPE_GET_PAY:
                confirmGetPay(position);
                break;
            default:
                break;
        }
    }

    private void confirmGetPay(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        requestWithNetworkCheck(presenter.getDataManager().receivedOrder(orderInfoModel.order_id));
    }

    private void cancelAssigned(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        requestWithNetworkCheck(presenter.getDataManager().cancelAssign(orderInfoModel.order_id));
    }

    private void viewLogistics(int position) {
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        requestWithNetworkCheck(presenter.getDataManager().logisticsList(orderInfoModel.order_id));
    }

    /**
     * Returns false only for an empty keyword, after a toast asking for one. Inside
     * OrderListSearchActivity the current items are cleared and page 1 is requested with an empty
     * status and refresh set. Anywhere else the keyword is handed to a newly opened
     * OrderListSearchActivity.
     */
    @Override
    public boolean onSearch() {
        boolean valid = true;
        String searchKey = String.valueOf(searchKeyEditText.getText().toString());
        if (AppUtils.isEmptyText(searchKey)) {
            showToast("请填写关键字后进行搜索");
            valid = false;
        } else if (getActivity() instanceof OrderListSearchActivity) {
            adapter.getItems().clear();
            requestOrderList(1, "", searchKey, true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(ExtraKey.KEY_SEARCH_KEY.getKey(), searchKey);
            openActivityWithBundle(OrderListSearchActivity.class, bundle);
        }

        return valid;
    }

    /**
     * Both paging and search go through here; onSearch calls it with page 1 and an empty status.
     */
    @Override
    protected void requestOrderList(int page, String status, String searchKey, boolean refresh) {
        requestWithNetworkCheck(presenter.getDataManager().orderList(page, status, searchKey, refresh));
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    /**
     * dataObject must be the order id String, otherwise the cast throws ClassCastException.
     */
    @Override
    public void openLogisticsList(Class clazz, Object dataObject) {
        String orderId = (String) dataObject;
        OrderButtonHelper.openLogisticsList(getActivity(), orderId, "order");
    }

    /**
     * Both audit buttons act on selectedOrderId, sending "2" for confirm and "3" for cancel.
     */
    @Override
    public void onConfirm() {
        requestWithNetworkCheck(presenter.getDataManager().auditCancelOrder(selectedOrderId, "2"));
    }

    @Override
    public void onCancel() {
        requestWithNetworkCheck(presenter.getDataManager().auditCancelOrder(selectedOrderId, "3"));
    }

    /**
     * Works the same way as the order detail screen's dialog. The confirm listener cuts the chosen
     * item down to its number, for example "7天\r" to "7", sends it with this callback's id and
     * dismisses the dialog. Cancel only dismisses it.
     */
    @Override
    public void showDelayDays(final String id, List list) {
        delayDialog = new ListChoiceDialog.ListChoiceBuilder(getContext())
                .setTitle("请选择延长的天数")
                .setConfirmButton("确定", new ListChoiceDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String value) {
                        // keep only the number of days: drop carriage returns and the "天" unit
                        if (!AppUtils.isEmptyText(value)) {
                            if (value.contains("\r")) {
                                value = value.replaceAll("\r", "");
                            }
                            value = value.replaceAll("天", "");
                        }
                        requestWithNetworkCheck(presenter.getDataManager().publishDelayOrder(id, value));
                        delayDialog.dismiss();
                    }
                })
                .setCancelButton("取消", new ListChoiceDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String value) {
                        delayDialog.dismiss();
                    }
                })
                .setItems(list)
                .build();

        delayDialog.show();
    }

    /**
     * The selected reason text is sent unchanged with this callback's id, and both buttons dismiss
     * the dialog.
     */
    @Override
    public void showCloseReasons(final String id, List list) {
        closeDialog = new ListChoiceDialog.ListChoiceBuilder(getContext())
                .setTitle("请选择关闭的理由")
                .setConfirmButton("确定", new ListChoiceDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String value) {
                        requestWithNetworkCheck(presenter.getDataManager().publishCancelReason(id, value));
                        closeDialog.dismiss();
                    }
                })
                .setCancelButton("取消", new ListChoiceDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String value) {
                        closeDialog.dismiss();
                    }
                })
                .setItems(list)
                .build();

        closeDialog.show();
    }

}
