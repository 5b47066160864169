/*
 * Searches orders within a date and time range that the user enters through the list's own
 * adapter. requestPage reads the range from the adapter, and without a begin or end date it fails
 * the pull-to-refresh instead of sending anything. Replies update the adapter's statistics total
 * and the paging before items are shown by handleResponse, and item taps open order details.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.VerificationSearchAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.LocalLiveOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.StringApiDataRequest;

import org.json.JSONObject;

public class VerificationSearchFragment extends BaseDataListFragment {
    /**
     * The adapter holds both the result rows and the search inputs, and it is built with this
     * fragment so it can call back into it.
     */
    VerificationSearchAdapter adapter;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return setupAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        getActivity().setTitle("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void requestFirstPage(boolean resetAdapter) {
        super.requestFirstPage(resetAdapter);
    }

    @Override
    protected void onRequestSucceed(int route, String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // The raw "total" reaches the statistics before the base handling runs, and a missing
            // key gives 0.
            adapter.updateStatistics(jsonObject.optInt("total"));
            onPageChanged(page, jsonObject.optInt("pages"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestSucceed(route, responseString);
    }

    @Override
    public void requestPage(int pageIndex, boolean resetAdapter) {
        this.page = pageIndex;
        // An empty begin or end date ends the refresh with a FAILED result, and no request is
        // sent.
        if (TextUtils.isEmpty(adapter.getBeginDate()) || TextUtils.isEmpty(adapter.getEndDate())) {
            mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
        } else {
            HttpRequest eventRequest = new StringApiDataRequest("http://m.seller.example/lbsapi/lbs/order/freeStatisticsList", HttpAction.HTTP_REFRESH.getCode());
            eventRequest.add("orderMent", 1);
            eventRequest.add("orderStatus", 5);
            eventRequest.add("pageNum", pageIndex);
            // Date and time are joined with one space, for example a begin date and "08:00" become
            // "<date> 08:00". The end value is sent under the key "endDateTime".
            eventRequest.add("startDate", adapter.getBeginDate() + " " + adapter.getBeginTime());
            eventRequest.add("endDateTime", adapter.getEndDate() + " " + adapter.getEndTime());
            eventRequest.refresh = resetAdapter;
            sendRequest(eventRequest);
        }
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ITEM_CLICK:
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderId", ((LocalLiveOrderModel) (adapter.getItems().get(position))).getOrderId());
                openGroupWithBundle(GroupOrderDetailFragment.class, bundle);
                break;
            default:
                break;
        }
    }

    protected VerificationSearchAdapter setupAdapter() {
        // Passing this to the constructor and setting itemClickListener together route both the
        // search controls and item taps to the fragment.
        adapter = new VerificationSearchAdapter(this);
        adapter.itemClickListener = this;
        return adapter;
    }

    @Override
    protected void handleResponse(int route, String responseString) {
        int total = 0;
        LocalLiveOrderListModel result = JsonParser.fromJson(responseString, LocalLiveOrderListModel.class);
        if (result != null && result.getList() != null) {
            showItems(result.getList());
            total = result.getTotal();
            onPageChanged(page, result.getPages());
        }

        // The empty view follows the same rule as the history list. It is shown when there are no
        // items and hidden only when the loaded count reaches the reported total.
        if (adapter.getItems().size() == 0) {
            showEmpty();
        } else if (adapter.getItems().size() == total) {
            hideEmpty();
        }
    }
}
