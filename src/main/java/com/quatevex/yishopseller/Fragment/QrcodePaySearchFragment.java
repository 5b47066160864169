/*
 * Searches orders over a date-and-time range that the user sets through QrcodePaySearchAdapter,
 * which also shows the result count. Each page request reads the range from the adapter and is
 * skipped while either date is empty, with the pull-to-refresh header finished as failed. Replies
 * pass through onRequestSucceed, which updates the count and the page total, and then
 * handleResponse, which fills the list and toggles the empty view. Tapping an item opens the order
 * detail screen.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.QrcodePaySearchAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.LocalLiveOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;

import org.json.JSONObject;

public class QrcodePaySearchFragment extends BaseDataListFragment {

    QrcodePaySearchAdapter searchAdapter;

    @Override
    protected LoadMoreAdapter createAdapter() {
        //重写父类方法
        return initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        getActivity().setTitle("收款记录");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void requestFirstPage(boolean refresh) {
        super.requestFirstPage(refresh);
    }


    @Override
    protected void onRequestSucceed(int requestCode, String result) {
        try {
            JSONObject json = new JSONObject(result);
            // The total and the page count come from the raw reply before the parent handles it.
            // If the reply is not JSON, the stack trace is printed and the parent still receives
            // the result.
            searchAdapter.updateStatistics(json.optInt("total"));
            onPageChanged(page, json.optInt("pages"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestSucceed(requestCode, result);
    }

    @Override
    public void requestPage(int page, boolean refresh) {
        this.page = page;
        // without a start and end date there is nothing to search
        if (TextUtils.isEmpty(searchAdapter.getStartDate()) || TextUtils.isEmpty(searchAdapter.getEndDate())) {
            // Finishing the top pull component as failed stops the refresh indicator, since no
            // request is sent that could complete it.
            mPullLayout.topComponent.finish(me.zongren.pullablelayout.constant.Result.FAILED);
            return;
        }

        HttpRequest httpRequest = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/freeStatisticsList", HttpAction.HTTP_REFRESH.getCode());
        httpRequest.add("orderMent", 2);
        httpRequest.add("orderStatus", 5);
        httpRequest.add("pageNum", page);
        // Each bound joins the adapter's date and time with one space, and the end bound goes
        // under endDateTime rather than endDate.
        httpRequest.add("startDate", searchAdapter.getStartDate() + " " + searchAdapter.getStartTime());
        httpRequest.add("endDateTime", searchAdapter.getEndDate() + " " + searchAdapter.getEndTime());

        httpRequest.refresh = refresh;
        sendRequest(httpRequest);
    }


    @Override
    public void onClick(View v) {
        ViewType viewStatus = AppUtils.getViewStatus(v);
        int viewPosition = AppUtils.getViewPosition(v);

        switch (viewStatus) {
            case VIEW_TYPE_ITEM_CLICK: {
                Bundle bundle = new Bundle();
                // viewPosition indexes searchAdapter.getItems(), which must hold LocalLiveOrderModel
                // items. The order is passed under the "order" key that the detail screen reads.
                LocalLiveOrderModel order = (LocalLiveOrderModel) searchAdapter.getItems().get(viewPosition);
                bundle.putSerializable("order", order);
                openGroupWithBundle(QrcodePayOrderDetailFragment.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    protected QrcodePaySearchAdapter initAdapter() {
        // The adapter receives this fragment at construction and has this fragment as its
        // itemClickListener, so item taps reach onClick. The field must be set before requestPage
        // or onClick read it.
        searchAdapter = new QrcodePaySearchAdapter(this);
        searchAdapter.itemClickListener = this;
        return searchAdapter;
    }


    @Override
    protected void handleResponse(int code, String json) {
        // Handling matches the history list: total stays 0 on a failed parse or a null list. The
        // empty view shows when no items are loaded and is hidden only when the loaded count
        // equals total, so 8 of 8 hides it but 8 of 20 does not.
        LocalLiveOrderListModel localLiveOrderListModel = JsonParser.fromJson(json, LocalLiveOrderListModel.class);
        int total = 0;
        if (localLiveOrderListModel != null && localLiveOrderListModel.getList() != null) {
            showItems(localLiveOrderListModel.getList());
            total = localLiveOrderListModel.getTotal();
            onPageChanged(page, localLiveOrderListModel.getPages());
        }
        if (searchAdapter.getItems().size() == 0) {
            showEmpty();

        } else {
//            total 总条数
            if (searchAdapter.getItems().size() == total) {
                hideEmpty();
            }
        }
    }
}
