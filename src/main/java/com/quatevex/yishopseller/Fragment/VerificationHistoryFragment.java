/*
 * Shows a paged list of orders from the last 30 days, counting today, and opens order details or a
 * search screen from it. onCreate fixes the date window once, requestPage sends it with the page
 * number, and handleResponse parses the reply into the adapter and updates paging and the empty
 * view. Item taps reach onClick through the adapter's listener, while the back and search buttons
 * reach onViewClicked through ButterKnife. The view fields are bound in onCreateView and cleared
 * in onDestroyView.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.VerificationHistoryAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.LocalLiveOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.StringApiDataRequest;

import java.util.Calendar;

import org.json.JSONObject;

public class VerificationHistoryFragment extends BaseDataListFragment {

    @Bind(R.id.back) ImageView back;
    @Bind(R.id.search) ImageView search;

    /**
     * This adapter is created in setupAdapter and also read by onClick and handleResponse to look
     * up the loaded items.
     */
    VerificationHistoryAdapter adapter;

    /**
     * Both dates are "year-month-day" strings without zero padding, so March gives "3" rather than
     * "03". They are computed once per fragment instance.
     */
    private String startDate;
    private String endDate;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return setupAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is set here so it is ready before onCreateView inflates the view. The cast
        // that follows requires the host activity to be a GroupActivity, otherwise it throws
        // ClassCastException.
        layoutId = R.layout.fragment_verificationhistory;
        ((GroupActivity) getActivity()).setupToolbar();

        // Calendar months count from zero, hence the +1. Going back 29 days from today gives a
        // 30-day range that includes today, and Calendar rolls the month and year as needed.
        Calendar instance = Calendar.getInstance();
        endDate = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1)
                + "-" + instance.get(Calendar.DAY_OF_MONTH);
        instance.add(Calendar.DATE, -29);
        startDate = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1)
                + "-" + instance.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void requestFirstPage(boolean resetAdapter) {
        super.requestFirstPage(resetAdapter);
    }

    /**
     * The reply is first parsed as raw JSON only to read "pages". A missing key gives 0, and a
     * parse error is printed and ignored before the base handling runs.
     */
    @Override
    protected void onRequestSucceed(int route, String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            onPageChanged(page, jsonObject.optInt("pages"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestSucceed(route, responseString);
    }

    @Override
    public void requestPage(int pageIndex, boolean resetAdapter) {
        this.page = pageIndex;
        HttpRequest eventRequest = new StringApiDataRequest("http://m.seller.example/lbsapi/lbs/order/orderStatisticsList", HttpAction.HTTP_REFRESH.getCode());
        eventRequest.add("orderMent", 1);
        eventRequest.add("orderStatus", 5);
        eventRequest.add("pageNum", pageIndex);
        eventRequest.add("startDate", startDate);
        eventRequest.add("endDate", endDate);
        // The refresh flag carries the caller's resetAdapter choice with the request.
        eventRequest.refresh = resetAdapter;
        sendRequest(eventRequest);
    }

    @Override
    public void onClick(View view) {
        // The view type and position are read from the tapped view's tags, which the adapter sets.
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getViewPosition(view);
        switch (viewType) {
            case VIEW_TYPE_ITEM_CLICK:
                Bundle bundle = new Bundle();
                // The position indexes the adapter's items, whose entries must be
                // LocalLiveOrderModel for this cast to hold. The order id goes to the detail
                // fragment under "orderId".
                bundle.putSerializable("orderId", ((LocalLiveOrderModel) (adapter.getItems().get(position))).getOrderId());
                openGroupWithBundle(GroupOrderDetailFragment.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * The fragment registers itself as the item click listener so item taps reach onClick.
     */
    protected VerificationHistoryAdapter setupAdapter() {
        adapter = new VerificationHistoryAdapter();
        adapter.itemClickListener = this;
        return adapter;
    }

    /**
     * total stays 0 when the reply cannot be parsed or has no list. Then a non-empty adapter
     * matches neither branch below and the empty view is left as it was.
     */
    @Override
    protected void handleResponse(int route, String responseString) {
        int total = 0;
        LocalLiveOrderListModel result = JsonParser.fromJson(responseString, LocalLiveOrderListModel.class);
        if (result != null && result.getList() != null) {
            showItems(result.getList());
            total = result.getTotal();
            onPageChanged(page, result.getPages());
        }

        // If the adapter holds no items, the empty view is shown. It is hidden only when the
        // loaded count equals the server total. For example, 20 of 25 loaded changes nothing until
        // the last page brings the count to 25.
        if (adapter.getItems().size() == 0) {
            showEmpty();
        } else if (adapter.getItems().size() == total) {
            hideEmpty();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the views only exist once the base class
        // has inflated the layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone clears back and search so stale views are not kept.
        ButterKnife.unbind(this);
    }

    /**
     * The back button closes the whole activity, and the search button opens the search screen as
     * a new group page.
     */
    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.search:
                openGroup(VerificationSearchFragment.class);
                break;
        }
    }
}
