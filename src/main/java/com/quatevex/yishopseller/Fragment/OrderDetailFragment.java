/*
 * Shows one order's detail and turns its buttons into order operations. Each button carries a
 * ViewType, and onViewTypeClick takes one of three routes: it opens another screen, or asks for
 * confirmation with showConfirm and finishes the work in onActionResult, or sends a request
 * through the OrderOperationPresenter's order model. The showDelayDays and showCloseReasons
 * callbacks open choice dialogs whose confirm button sends the chosen value back. A payment or
 * receipt countdown runs on a Timer whose ticks are handed to a Handler that updates the text, and
 * onDestroyView stops both.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.OrderToDeliveryActivity;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.AuditCancelOrderDialog;
import com.quatevex.yishopseller.dialog.ListChoiceDialog;
import com.quatevex.yishopseller.order.OrderDetailPresenter;
import com.quatevex.yishopseller.order.OrderOperationPresenter;
import com.quatevex.yishopseller.app.OrderButtonHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailFragment extends BaseOrderDetailFragment implements AuditCancelOrderDialog.CancelOrderListener {

    protected AuditCancelOrderDialog applyCancelDialog;
    private ListChoiceDialog delayDialog;
    private ListChoiceDialog closeDialog;

    private Timer countDownTimer;
    private TimerTask countDownTask;
    private long countDownSeconds = 0;
    private String status;
    /**
     * A Handler made without a Looper argument uses the Looper of the thread that constructs the
     * fragment, so the Timer thread's ticks run here, where views may be touched. Each tick
     * removes one second before showing the time. With 3 seconds the text reads 2, then 1, then 0,
     * and the fourth tick finds zero and cancels the Timer.
     */
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countDownSeconds <= 0) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                return;
            }
            countDownSeconds = countDownSeconds - 1;
            String str = "";
            // status is set in startCountdown before the Timer starts. "shipped" selects the
            // confirm-receipt wording and any other status the payment wording, both with the
            // remaining time in red.
            if (status.equals("shipped")) {
                str = "还有<font color='#F23030'>" + formatCountDown(countDownSeconds) + " </font>来确认收货，超时订单将自动确认收货";
            } else {
                str = "还有<font color='#F23030'>" + formatCountDown(countDownSeconds) + " </font>来付款，超时将自动关闭";
            }
            countDownTimeTextView.setText(Html.fromHtml(str));
        }
    };

    /**
     * Delegates to createOrderApi, so a subclass that overrides that factory changes the presenter
     * used by every request here.
     */
    @Override
    protected OrderDetailPresenter createPresenter() {
        return createOrderApi();
    }

    @Override
    protected void initDialogs() {
        applyCancelDialog = new AuditCancelOrderDialog(getContext(), this);
    }

    @Override
    protected void initViewEvents() {
        logisticsInfoTipTextView.setOnClickListener(this);
        AppUtils.setViewStatus(logisticsInfoTipTextView, ViewType.VIEW_TYPE_VIEW_LOGISTICS);
    }

    @Override
    public void showStatus(String orderStatus) {
        orderStatusOneRelativeLayout.setVisibility(View.VISIBLE);
        orderStatusOneTextView.setText(orderStatus);
        orderStatusTipTextView.setText("订单状态");
    }

    /**
     * seconds must be a decimal integer string, otherwise Long.parseLong throws
     * NumberFormatException. The task is scheduled with no delay and a one-second period, so the
     * first update appears at once.
     */
    @Override
    public void startCountdown(String seconds, String orderStatus) {
        countDownTimeLinearLayout.setVisibility(View.VISIBLE);
        countDownTimeLineView.setVisibility(View.VISIBLE);
        status = orderStatus;
        countDownSeconds = Long.parseLong(seconds);
        countDownTimer = new Timer();
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                countDownHandler.sendEmptyMessage(0);
            }
        };
        countDownTimer.schedule(countDownTask, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops ticks the Timer has already queued, so handleMessage does not run against the
        // destroyed view.
        countDownHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void showConsignee(String name, String phone, String address, String regionCode, String regionName, OrderInfoModel orderInfo) {
        super.showConsignee(name, phone, address, regionCode, regionName, orderInfo);
        // This runs after super, so the consignee row does not respond to taps on this screen
        // whatever the base class set.
        consigneeRelativeLayout.setClickable(false);
    }

    /**
     * Every request below casts presenter to OrderOperationPresenter, so an override must return
     * that type or a subclass of it.
     */
    protected OrderOperationPresenter createOrderApi() {
        return new OrderOperationPresenter();
    }

    @Override
    protected void requestOrderDetail(String orderId) {
        requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().orderDetail(orderId));
    }

    @Override
    protected void onViewTypeClick(ViewType viewType) {
        // super handles every view type first, before the cases below run.
        super.onViewTypeClick(viewType);
        switch (viewType) {
            case VIEW_TYPE_TO_DELIVERY:
                navigateToDelivery();
                break;
            case VIEW_TYPE_CHANGE_ORDER:
                OrderButtonHelper.openEditPrice(getActivity(),orderId);
                break;
            case VIEW_TYPE_VIEW_LOGISTICS:
                requestLogistics();
                break;
            case VIEW_TYPE_DELAY_ORDER:
                // Delay and close do not act on the order at once; they only request an option
                // page for this order.
                requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().delayOrderPage(orderId));
                break;
            case VIEW_TYPE_CANCEL_ASSIGNED:
                // Confirmation cases pass their ViewType code so onActionResult can tell which
                // action the user confirmed.
                showConfirm(R.string.assignCancelTip, ViewType.VIEW_TYPE_CANCEL_ASSIGNED.toCode());
                break;
            case VIEW_TYPE_CLOSE_ORDER:
                requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().cancelReasonPage(orderId));
                break;
            case VIEW_TYPE_ASSIGN_ORDER:
                OrderButtonHelper.openAssignOrder(getActivity(),orderId);
                break;
            case VIEW_TYPE_GET_PAY:
                showConfirm(R.string.getPayConfirm, ViewType.VIEW_TYPE_GET_PAY.toCode());
                break;
            case VIEW_TYPE_APPLY_FOR_CANCEL_ORDER:
                applyCancelDialog.show();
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

    protected void navigateToDelivery() {
        OrderButtonHelper.openClassWithId(OrderToDeliveryActivity.class, getActivity(), orderId);
    }

    private void requestLogistics() {
        requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().logisticsList(orderId));
    }

    /**
     * code is the value given to showConfirm, mapped back with ViewType.fromCode. Only
     * cancel-assign and get-pay send a request, both for this fragment's orderId.
     */
    @Override
    public void onActionResult(int code, int position, int id) {
        super.onActionResult(code, position, id);
        ViewType viewType = ViewType.fromCode(code);
        switch (viewType) {
            case VIEW_TYPE_CANCEL_ASSIGNED:
                requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().cancelAssign(orderId));
                break;
            case VIEW_TYPE_GET_PAY:
                requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().receivedOrder(orderId));
                break;
            default:
                break;
        }
    }

    /**
     * Confirm and cancel in the audit dialog send the same audit request for orderId, with "2" and
     * "3" respectively.
     */
    @Override
    public void onConfirm() {
        requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().auditCancelOrder(orderId, "2"));
    }

    @Override
    public void onCancel() {
        requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().auditCancelOrder(orderId, "3"));
    }

    /**
     * id comes from this callback, not from orderId. The confirm listener cleans the chosen item
     * before sending it, so "3天\r" becomes "3"; replaceAll treats both patterns literally because
     * they hold no regex metacharacters. An empty value is sent unchanged, and the dialog is
     * dismissed after the request call.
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
                        requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().publishDelayOrder(id, value));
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
     * The chosen reason text is sent as it is, with the id from this callback; cancel only
     * dismisses the dialog.
     */
    @Override
    public void showCloseReasons(final String id, List list) {
        closeDialog = new ListChoiceDialog.ListChoiceBuilder(getContext())
                .setTitle("请选择关闭的理由")
                .setConfirmButton("确定", new ListChoiceDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(String value) {
                        requestWithNetworkCheck(((OrderOperationPresenter) presenter).getOrderModel().publishCancelReason(id, value));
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

    @Override
    public void openLogisticsList() {
        OrderButtonHelper.openLogisticsList(getActivity(), orderId, "order");
    }

}
