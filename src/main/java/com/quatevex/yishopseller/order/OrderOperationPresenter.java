/*
 * Extends the order detail presenter with order actions and the layout of the detail screen.
 * onHttpResult lets the parent handle each action first and then routes operation actions to
 * handlers that parse through the inherited orderData with a GenericCallback. Each callback
 * returns early when no view is attached, and each failure path shows the server message as a
 * toast. The five handlers that confirm an action call showSuccess after their toast on success,
 * and publishDelayOrder calls it on a message too. onOrderDetailLoaded builds the detail screen in
 * a fixed order, with onDetailExtra as a hook for subclasses.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.ResponseDelayOrderModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.listener.GenericCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderOperationPresenter extends OrderDetailPresenter {

    /**
     * super.onHttpResult receives every action before this switch, so an action that both handle
     * is processed twice, by the parent first.
     */
    @Override
    public void onHttpResult(int action, String result) {
        super.onHttpResult(action, result);
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_CANCEL_ASSIGN:
                cancelAssign(result);
                break;
            case HTTP_DELAY_ORDER:
                loadDelayDays(result);
                break;
            case HTTP_GET_PAY:
                confirmPay(result);
                break;
            case HTTP_AUDIT_CANCEL_ORDER:
                auditCancelOrder(result);
                break;
            case HTTP_DELAY_ORDER_PUBLISH:
                publishDelayOrder(result);
                break;
            case HTTP_ORDER_CANCEL_REASON:
                loadCancelReasons(result);
                break;
            case HTTP_ORDER_CANCEL_REASON_PUBLISH:
                onCancelReasonPublished(result);
                break;
            case HTTP_LOGISTICS_LIST:
                onLogisticsList(result);
                break;
        }
    }

    /**
     * An absent or empty list shows a toast. Unlike the list presenter, any entry leads to
     * openLogisticsList with no arguments, and no order id is read.
     */
    private void onLogisticsList(String result) {
        orderData.parseLogistics(result, new GenericCallback<Model>() {
            @Override
            public void onResult(Model result) {
                if (!isViewAttached()) {
                    return;
                }
                // An absent or empty logistics list gives a toast. Any entry leads to
                // openLogisticsList.
                if (AppUtils.isEmpty(result.data) || result.data.size() <= 0) {
                    getView().showToast("暂无物流信息");
                } else {
                    getView().openLogisticsList();
                }
            }

            @Override
            public void onMessage(String responseMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showToast(responseMessage);
            }
        });
    }

    /**
     * On success the toast comes first, then showSuccess; a failure message only shows a toast.
     */
    private void onCancelReasonPublished(String result) {
        orderData.handleConfirmCloseOrder(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if(!isViewAttached())
                    return;
                getView().showToast(result.message);
                getView().showSuccess();
            }

            @Override
            public void onMessage(String responseMessage) {
                if(!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    /**
     * Copies close_reason_array in order into the choices for showCloseReasons together with
     * order_id; an empty array or a detached view shows nothing.
     */
    private void loadCancelReasons(String result) {
        orderData.parseCloseOrderReason(result, new GenericCallback<com.quatevex.yishopseller.ResponseModel.CancelOrder.Model>() {
            @Override
            public void onResult(com.quatevex.yishopseller.ResponseModel.CancelOrder.Model result) {
                if (!isViewAttached() || AppUtils.isEmpty(result.data.close_reason_array))
                    return;
                int len = result.data.close_reason_array.length;
                List<String> choices = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    choices.add(result.data.close_reason_array[i]);
                }
                getView().showCloseReasons(result.data.order_id, choices);
            }

            @Override
            public void onMessage(String responseMessage) {
                if(!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    /**
     * Both callbacks call showSuccess after the toast, so the view's success step runs even when
     * the parser reports only a message.
     */
    private void publishDelayOrder(String result) {
        orderData.handleConfirmDelayReceive(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if(!isViewAttached())
                    return;

                getView().showToast(result.message);
                getView().showSuccess();
            }

            @Override
            public void onMessage(String responseMessage) {
                if(!isViewAttached())
                    return;

                getView().showToast(responseMessage);
                getView().showSuccess();
            }
        });
    }

    /**
     * Success shows the toast and calls showSuccess; a failure shows only the message.
     */
    private void auditCancelOrder(String result) {
        orderData.handleAuditCancelResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if(!isViewAttached())
                    return;
                getView().showToast(result.message);
                getView().showSuccess();
            }

            @Override
            public void onMessage(String responseMessage) {
                if(!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    /**
     * HTTP_GET_PAY is parsed with handleOrderUpdate; only the success path calls showSuccess.
     */
    private void confirmPay(String result) {
        orderData.handleOrderUpdate(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast(result.message);
                getView().showSuccess();
            }

            @Override
            public void onMessage(String responseMessage) {
                if (!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    /**
     * Success shows a fixed text rather than the server message, then calls showSuccess.
     */
    private void cancelAssign(String result) {
        orderData.handleCancelAssignResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;

                getView().showToast("取消指派成功");
                getView().showSuccess();
            }

            @Override
            public void onMessage(String responseMessage) {
                if (!isViewAttached())
                    return;

                getView().showToast(responseMessage);
            }
        });
    }

    /**
     * Each option gets "天" appended, so 3 becomes "3天"; an empty delay_days_array leaves the view
     * untouched.
     */
    private void loadDelayDays(String result) {
        orderData.parseDelayReceiveTime(result, new GenericCallback<ResponseDelayOrderModel>() {
            @Override
            public void onResult(ResponseDelayOrderModel result) {
                if (!isViewAttached())
                    return;
                if (AppUtils.isEmpty(result.data.delay_days_array))
                    return;
                int len = result.data.delay_days_array.length;
                List<String> choices = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    choices.add(result.data.delay_days_array[i] + "天");
                }
                getView().showDelayDays(result.data.order_id, choices);
            }

            @Override
            public void onMessage(String responseMessage) {
                if (!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail result) {
        // Order of steps: countdown, goods list, subclass hook, then showOrderDetail. That last
        // step is the one that either shows the buttons or hides them.
        startCountdown(result.data.order_info);
        showGoodsList(result.data.order_info);
        onDetailExtra(result.data);
        showOrderDetail(result.data);
    }


    /**
     * Goods come from order_info.goods_list; an absent or empty list leaves the view's goods list
     * as it was.
     */
    private void showGoodsList(OrderInfoModel result) {
        if(AppUtils.isEmpty(result.goods_list) || result.goods_list.size() <= 0)
            return;
        getView().showGoodsList(result.goods_list);
    }

    /**
     * Does nothing here. An override runs after the goods list and before the buttons are set, and
     * receives the whole detail data.
     */
    protected void onDetailExtra(DataModelOrderDetail result){
    }

    /**
     * Only the first character is checked. "-5" is dropped, while "5" reaches startCountdown
     * together with order_status_code.
     */
    protected void startCountdown(OrderInfoModel result) {
        // Returns before any field of result is read when no view is attached.
        if (!isViewAttached())
            return;
        // a countdown starting with "-" is not shown
        if (AppUtils.isEmptyText(result.countdown) || result.countdown.subSequence(0, 1).equals("-"))
            return;
        // The countdown string is passed on unchanged, together with order_status_code.
        getView().startCountdown(result.countdown,result.order_status_code);
    }

    protected void showOrderDetail(DataModelOrderDetail result) {
        if(isViewAttached()){
            // With buttons present, showOrderButtons receives them along with groupon_status.
            // With none, only hideOrderButtons runs. A detached view gets neither.
            if(!AppUtils.isEmpty(result.order_info.buttons) && result.order_info.buttons.size() > 0){
                getView().showOrderButtons(result.order_info.buttons,result.order_info.groupon_status);
            }else {
                getView().hideOrderButtons();
            }
        }
    }
}
