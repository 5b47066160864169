/*
 * Turns each HTTP result for the order list screen into view updates on a TagView. onHttpResult
 * maps the action ordinal to one private handler, which passes the response string to a parser on
 * the OrderResponseHandler singleton together with an anonymous GenericCallback. Every callback
 * returns early when no view is attached. Every onMessage path shows the given message as a toast.
 * The order list handler also reports paging, fills the tab titles from counts and shows the items
 * or the empty state. The cancel-reason and delay-day handlers turn server arrays into lists of
 * choices for the view.
 */
package com.quatevex.yishopseller.order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Activity.OrderDetailActivity;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.ResponseDelayOrderModel;
import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.ModelOrderList;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.view.TagView;
import com.quatevex.yishopseller.listener.GenericCallback;
import com.quatevex.yishopseller.request.TradeRequests;
import com.quatevex.yishopseller.response.OrderResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter extends BasePresenter<TagView> {

    /**
     * TradeRequests singleton set in the constructor; inside this class it is only read by
     * getDataManager.
     */
    protected TradeRequests dataManager;
    /**
     * Parser singleton; each handler below hands it the raw response string and a callback, and
     * works only inside that callback.
     */
    protected OrderResponseHandler httpApi;

    /**
     * Both fields are assigned from getInstance here, so they are set before any result can be
     * routed through onHttpResult.
     */
    public OrderListPresenter(){
        dataManager = TradeRequests.getInstance();
        httpApi = OrderResponseHandler.getInstance();
    }

    public TradeRequests getDataManager(){
        return dataManager;
    }

    /**
     * action is an ordinal that HttpAction.fromOrdinal turns back into a constant; a constant with
     * no case here is ignored, so the result string is dropped.
     */
    public void onHttpResult(int action,String result) {
        switch (HttpAction.fromOrdinal(action)) {
            case HTTP_ORDER_LIST:
                requestOrderList(result);
                break;
            case HTTP_CANCEL_ASSIGN:
                requestCancelAssign(result);
                break;
            case HTTP_DELAY_ORDER:
                requestDelayDays(result);
                break;
            case HTTP_DELAY_ORDER_PUBLISH:
                requestPublishDelay(result);
                break;
            case HTTP_GET_PAY:
                requestPay(result);
                break;
            case HTTP_AUDIT_CANCEL_ORDER:
                requestAuditCancel(result);
                break;
            case HTTP_ORDER_DELIVERY:
                requestDelivery(result);
                break;
            case HTTP_ORDER_CANCEL_REASON:
                requestCancelReasons(result);
                break;
            case HTTP_ORDER_CANCEL_REASON_PUBLISH:
                requestPublishCancel(result);
                break;
            case HTTP_LOGISTICS_LIST:
                requestLogistics(result);
                break;
        }
    }

    /**
     * Shows a toast when the parsed data is absent or empty. Otherwise only the first entry's
     * first goods item supplies the order id: with data holding one entry whose goods_list starts
     * with an item for order A, openLogisticsList gets OrderDetailActivity and A.
     */
    private void requestLogistics(String result) {
        httpApi.parseLogistics(result, new GenericCallback<Model>() {
            @Override
            public void onResult(Model result) {
                if (!isViewAttached())
                    return;
                if (AppUtils.isEmpty(result.data) || result.data.size() <= 0) {
                    getView().showToast("暂无物流信息");
                } else {
                    // An entry with an absent or empty goods_list ends the callback with neither a
                    // toast nor navigation.
                    if (AppUtils.isEmpty(result.data.get(0).goods_list) || result.data.get(0).goods_list.size() <= 0)
                        return;
                    String orderId = result.data.get(0).goods_list.get(0).order_id;
                    getView().openLogisticsList(OrderDetailActivity.class, orderId);
                }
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
     * On success the server's message is shown; nothing in the list is reloaded or changed by this
     * handler.
     */
    private void requestPublishCancel(String result) {
        httpApi.handleConfirmCloseOrder(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast(result.message);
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
     * Copies close_reason_array element by element, in order, into a list and passes it with
     * order_id to showCloseReasons. A detached view or an array that AppUtils.isEmpty reports as
     * empty shows nothing at all.
     */
    private void requestCancelReasons(String result) {
        httpApi.parseCloseOrderReason(result, new GenericCallback<com.quatevex.yishopseller.ResponseModel.CancelOrder.Model>() {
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
                if (!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    private void requestPublishDelay(String result) {
        httpApi.handleConfirmDelayReceive(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast(result.message);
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
     * Delivery results are parsed with handleOrderCommonResponse, and the parsed message becomes
     * the toast.
     */
    private void requestDelivery(String result) {
        httpApi.handleOrderCommonResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast(result.message);
            }

            @Override
            public void onMessage(String responseMessage) {
                if (!isViewAttached())
                    return;
                getView().showToast(responseMessage);
            }
        });
    }

    private void requestAuditCancel(String result) {
        httpApi.handleAuditCancelResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast(result.message);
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
     * HTTP_GET_PAY results are parsed with handleOrderUpdate; success and failure both end in a
     * toast.
     */
    private void requestPay(String result) {
        httpApi.handleOrderUpdate(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast(result.message);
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
     * Each delay option is the server value with "天" appended, so an array holding 3 and 7 gives
     * the choices "3天" and "7天", passed with order_id to showDelayDays.
     */
    private void requestDelayDays(String result) {
        httpApi.parseDelayReceiveTime(result, new GenericCallback<ResponseDelayOrderModel>() {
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

    /**
     * Success shows a fixed text rather than the server message; a failure still shows the
     * server's message.
     */
    private void requestCancelAssign(String result) {
        httpApi.handleCancelAssignResponse(result, new GenericCallback<ResponseCommonModel>() {
            @Override
            public void onResult(ResponseCommonModel result) {
                if (!isViewAttached())
                    return;
                getView().showToast("取消指派成功");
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
     * On success the steps run in this order: page position, tab counts, then the items or the
     * empty state.
     */
    private void requestOrderList(String result) {
        httpApi.parseOrderList(result, new GenericCallback<ModelOrderList>() {
            @Override
            public void onResult(ModelOrderList result) {
                if (!isViewAttached())
                    return;
                int curPage = result.data.page.cur_page;
                int pageCount = result.data.page.page_count;
                // onPageChanged runs on every successful parse, including one whose list has no
                // entries.
                getView().onPageChanged(curPage, pageCount);
                // fall back to the delivery counts when the order counts are missing
                if (!AppUtils.isEmptyText(result.data.order_counts.all)) {
                    showCounts(result.data.order_counts);
                } else {
                    showCounts(result.data.delivery_counts);
                }
                // A page with entries calls showItems, and hideEmpty as well when it is the last
                // page: curPage 3 with pageCount 3 calls both, curPage 2 with pageCount 3 only
                // showItems. A page with no entries calls showEmpty.
                if (result.data.list.size() > 0) {
                    getView().showItems(result.data.list);
                    if (curPage == pageCount) {
                        getView().hideEmpty();
                    }
                } else {
                    getView().showEmpty();
                }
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
     * Called with either order_counts or delivery_counts; a model that AppUtils.isEmpty reports as
     * empty leaves the current tab titles as they are.
     */
    protected void showCounts(CountsModel result) {
        if (AppUtils.isEmpty(result))
            return;
        // Nine labels in a fixed order, each formatted as name(count) after its count passes
        // through AppUtils.orZero. showTabTitles receives them in this order, so inserting or
        // reordering one shifts every later position.
        List<String> items = new ArrayList<>();
        // With all set to 12 this adds 全部(12); a missing count is filled in with whatever
        // AppUtils.orZero returns for it.
        items.add("全部(" + AppUtils.orZero(result.all) + ")");
        items.add("待付款(" + AppUtils.orZero(result.unpayed) + ")");
        items.add("待发货未指派(" + AppUtils.orZero(result.unshipped) + ")");
        items.add("待发货已指派(" + AppUtils.orZero(result.assign) + ")");
        items.add("已发货(" + AppUtils.orZero(result.shipped) + ")");
        items.add("已完成(" + AppUtils.orZero(result.finished) + ")");
        items.add("已关闭(" + AppUtils.orZero(result.closed) + ")");
        items.add("退款中(" + AppUtils.orZero(result.backing) + ")");
        items.add("取消订单申请(" + AppUtils.orZero(result.cancel) + ")");
        getView().showTabTitles(items);
    }
}
