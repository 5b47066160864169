/*
 * Shows one tab's list of orders for a store, filtered by the status string given to newInstance,
 * with keyword search and refund approve or refuse actions. requestPage sends a signed GET to the
 * list endpoint, and handleResponse routes the reply by its HttpAction code into
 * handleListResponse, which fills the adapter and page state. Adapter callbacks store the tapped
 * order in orderId, which the two dialogs read when the user confirms. A successful refund call
 * posts an OrderEvent, and onDataSynEvent answers it on the main thread by reloading from page 1
 * without a keyword. keyword is set by search and cleared by refreshData.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.GroupOrderAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.BaseLazyFragment;
import com.quatevex.yishopseller.Model.OrderEvent;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderResponseModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.dialog.CommentReplyDialog;
import com.quatevex.yishopseller.dialog.RefundCheckDialog;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

import me.zongren.pullablelayout.Main.PullableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupOrderListFragment extends BaseLazyFragment {

    @Bind(R.id.layout_search_orderEditText)
    CommonEditText layoutSearchOrderEditText;
    @Bind(R.id.layout_search_searchImageButton)
    TextView layoutSearchSearchImageButton;
    @Bind(R.id.layout_data_list_pullLayout)
    PullableLayout mPullableLayout;

    /**
     * The tap throttle for openOrderDetail: an order tap within clickInterval milliseconds of the
     * last accepted one is ignored.
     */
    private int clickInterval = 1000;
    private long lastClickTime = 0;

    /**
     * Assigned in tryLazyLoad. handleListResponse reads its item count to choose the empty state.
     */
    GroupOrderAdapter orderAdapter;
    RefundCheckDialog dialog;
    /**
     * The last order whose approve or refuse action was tapped. It is written before the matching
     * dialog is shown, and the dialog listeners read it at click time.
     */
    private String orderId;

    @Override
    protected LoadMoreAdapter createAdapter() {
        // tryLazyLoad also keeps the adapter in orderAdapter, which handleListResponse reads for the
        // empty-state checks.
        return tryLazyLoad();
    }

    /**
     * The status string is stored under KEY_STATUS, and requestPage sends it as orderStatus.
     */
    public static GroupOrderListFragment newInstance(String status) {
        GroupOrderListFragment fragment = new GroupOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ExtraKey.KEY_STATUS.getKey(), status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_locallive_order_list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every editor action hides the keyboard and then searches. Returning search()'s result
        // leaves the action unconsumed when the keyword is empty.
        layoutSearchOrderEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppUtils.hideKeyboard(layoutSearchOrderEditText);
                return search();
            }
        });
    }

    private String keyword;

    /**
     * Trims the box text. An empty result shows a hint toast and sends no request. Otherwise the
     * list restarts at page 1. Later page requests also send keyword, so load-more stays filtered
     * until refreshData clears it.
     */
    private boolean search() {
        keyword = layoutSearchOrderEditText.getText().toString().trim();
        if (AppUtils.isEmpty(keyword)) {
            showToast(getResources().getString(R.string.hintSearchGoods));
            return false;
        }

        page = 1;
        requestPage(1, true);

        return true;
    }

    /**
     * The keyword and the box are cleared before super runs, so the reload asks for the unfiltered
     * list.
     */
    @Override
    public void refreshData() {
        keyword = null;
        layoutSearchOrderEditText.setText("");
        super.refreshData();
    }

    /**
     * Each call builds a new adapter and replaces orderAdapter. The adapter's three callbacks lead
     * to the approve dialog, the refuse dialog and the detail page.
     */
    protected GroupOrderAdapter tryLazyLoad() {
        orderAdapter = new GroupOrderAdapter();
        orderAdapter.setActionListener(new GroupOrderAdapter.OrderActionListener() {

            @Override
            public void onConfirmOrder(String orderId) {
                GroupOrderListFragment.this.orderId = orderId;
                showRefundConfirmDialog();
            }

            @Override
            public void onRefundOrder(String orderId) {
                GroupOrderListFragment.this.orderId = orderId;
                showRefuseDialog();
            }

            @Override
            public void onOrderClick(String orderId) {
                openOrderDetail(orderId);
            }
        });

        return orderAdapter;
    }

    /**
     * The button name is ignored. The approval is sent for the current orderId and the dialog
     * closes without waiting for the reply.
     */
    RefundCheckDialog.ButtonClickListener buttonClickListener = new RefundCheckDialog.ButtonClickListener() {
        @Override
        public void onButtonClick(String name) {
            requestRefundAdopt(orderId);
            dialog.dismiss();
        }
    };

    RefundCheckDialog.ButtonClickListener rejectClickListener = new RefundCheckDialog.ButtonClickListener() {
        @Override
        public void onButtonClick(String name) {
            dialog.dismiss();
        }
    };

    /**
     * The dialog is built on the first call and then reused. Because its listener reads orderId
     * when clicked, reuse always acts on the latest tapped order.
     */
    private void showRefundConfirmDialog() {
        if (dialog == null) {
            dialog = new RefundCheckDialog.RefundCheckDialogBuilder(getContext())
                    .setTitle("提示")
                    .setConfirmButton("确定", buttonClickListener)
                    .setCancelButton("取消", rejectClickListener)
                    .setContent("同意退款后，订单自动取消，资金直接退回用户的支付账户")
                    .build();
        }
        dialog.show();
    }

    /**
     * Posts {"orderId": id} as a JSON body. The reply comes back under HTTP_ORDER_ADOPT in
     * handleResponse. If the JSON cannot be built, nothing is sent.
     */
    private void requestRefundAdopt(String orderId) {
        HttpRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/refundAdopt",
                HttpAction.HTTP_ORDER_ADOPT.getCode(),
                RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            request.jsonBody = true;
            addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    CommentReplyDialog refuseDialog;

    private void showRefuseDialog() {
        if (refuseDialog == null) {
            // Commit sends the refusal with the typed reason and keeps the dialog open.
            // handleResponse closes it once the HTTP_ORDER_REFUSE reply arrives. Cancel only
            // closes it.
            refuseDialog = new CommentReplyDialog(getContext(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewType viewType = AppUtils.getViewType(view);
                    switch (viewType) {
                        case VIEW_TYPE_COMMIT:
                            requestRefundRefuse(orderId, refuseDialog.getComment());
                            break;
                        case VIEW_TYPE_CANCEL:
                            refuseDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
            refuseDialog.setTitle("请输入拒绝原因:");
        } else {
            refuseDialog.show();
        }
    }

    /**
     * Sends orderId and refundRefuseMsg as a JSON POST body, in the same shape as the approval
     * request.
     */
    private void requestRefundRefuse(String orderId, String refuseMsg) {
        HttpRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/refundRefuse",
                HttpAction.HTTP_ORDER_REFUSE.getCode(),
                RequestMethod.POST);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
            jsonObject.put("refundRefuseMsg", refuseMsg);
            request.setDefineRequestBodyForJson(jsonObject.toString());
            request.jsonBody = true;
            addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * HTTP_REFRESH replies fill the list. Replies to either refund call post an OrderEvent so that
     * onDataSynEvent reloads. A refusal also closes the reason dialog first. Other codes go to the
     * base class's success handler.
     */
    @Override
    protected void handleResponse(int what, String responseJson) {
        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_REFRESH:
                handleListResponse(responseJson);
                break;
            case HTTP_ORDER_ADOPT:
                EventBus.getDefault().post(new OrderEvent());
                break;
            case HTTP_ORDER_REFUSE:
                refuseDialog.dismiss();
                EventBus.getDefault().post(new OrderEvent());
                break;
            default:
                super.onRequestSucceed(what, responseJson);
                break;
        }
    }


    /**
     * After base handling, the error body is also passed to handleListResponse. An adapter that is
     * still empty then shows the empty state. Parse failures are caught there.
     */
    @Override
    protected void onRequestError(int code, String responseString) {
        super.onRequestError(code, responseString);
        handleListResponse(responseString);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the binder's unbind, which nulls the three bound views.
        ButterKnife.unbind(this);
    }

    /**
     * Example: if a tap was accepted at 5000 ms, a tap at 5600 gives 600 < 1000 and is dropped,
     * while one at 6000 opens GroupOrderDetailFragment with the orderId in its bundle.
     */
    private void openOrderDetail(String orderId) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= clickInterval) {
            lastClickTime = System.currentTimeMillis();

            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            openGroupWithBundle(GroupOrderDetailFragment.class, bundle);
        }
    }

    /**
     * Runs on the main thread because refreshData touches the search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(OrderEvent event) {
        refreshData();
    }

    /**
     * Stores page before sending so that handleListResponse reports the right page to
     * onPageChanged. orderStatus is added only when there are non-empty arguments. If the status
     * key is absent from the arguments, it falls back to "".
     */
    @Override
    public void requestPage(int page, boolean ischecked) {
        this.page = page;

        HttpRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/getOrdersByStoreID",
                HttpAction.HTTP_REFRESH.getCode(),
                RequestMethod.GET);
        request.add("orderMent", 1);
        request.add("pageNum", page);
        request.add("keyword", keyword);

        Bundle bundle = getArguments();
        if (!AppUtils.isNull(bundle) && !bundle.isEmpty()) {
            String curStatus = bundle.getString(ExtraKey.KEY_STATUS.getKey(), "");
            request.add("orderStatus", curStatus);

        }
        addRequest(request);
    }

    /**
     * A parsed reply with a list shows its items, keeps its total and reports the page count. An
     * empty adapter shows the empty state. An adapter holding exactly total items, for example 25
     * of 25, hides it. Any other count leaves the empty state as it is. total stays 0 for a reply
     * without a list.
     */
    private void handleListResponse(String responseJson) {
        try {
            LocalLiveOrderResponseModel responseModel = JsonParser.fromJson(responseJson, LocalLiveOrderResponseModel.class);

            int total = 0;
            if (responseModel != null && responseModel.getList() != null) {
                showItems(responseModel.getList());
                total = responseModel.getTotal();
                onPageChanged(page, responseModel.getPages());
            }

            if (orderAdapter.getItems().size() == 0) {
                showEmpty();
            } else if (orderAdapter.getItems().size() == total) {
                hideEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The search button runs the same search as the keyboard action.
     */
    @OnClick(R.id.layout_search_searchImageButton)
    public void onViewClicked() {
        search();
    }
}
