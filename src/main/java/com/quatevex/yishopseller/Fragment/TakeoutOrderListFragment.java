/*
 * Shows one paged list of a store's takeout orders, filtered by the order and shipping statuses
 * that newInstance puts in the fragment arguments. createAdapter and requestPage override
 * BaseLazyFragment. requestPage sends a signed GET request with the page number and whichever
 * statuses are set. handleResponse parses the reply into LocalLiveOrderResponseModel, passes the
 * rows and page count on, and shows or hides the empty view. Tapping an order opens
 * TakeoutOrderDetailFragment with its id, unless the list is scrolling.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.TakeoutOrderListAdapter;
import com.quatevex.yishopseller.BaseLazyFragment;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderResponseModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.request.SignedRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * Takeout orders of one tab: an order status, a shipping status, both or neither (all orders).
 */
public class TakeoutOrderListFragment extends BaseLazyFragment {
    /**
     * Argument key for the shipping status. The order status uses the shared ExtraKey.KEY_STATUS
     * key instead.
     */
    private static final String KEY_SHIPPING_STATUS = "shippingStatus";

    /**
     * Set in createAdapter and read in handleResponse, so it must exist before any response
     * arrives or getItems() throws.
     */
    private TakeoutOrderListAdapter listAdapter;

    /**
     * Either status may be null. requestPage leaves a null status out of the request, so
     * newInstance(null, null) lists every status.
     */
    public static TakeoutOrderListFragment newInstance(String orderStatus, String shippingStatus) {
        TakeoutOrderListFragment fragment = new TakeoutOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ExtraKey.KEY_STATUS.getKey(), orderStatus);
        args.putString(KEY_SHIPPING_STATUS, shippingStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        listAdapter = new TakeoutOrderListAdapter();
        listAdapter.setListener(new TakeoutOrderListAdapter.OrderActionListener() {
            @Override
            public void onOrderClick(String orderId) {
                // Taps that land while the list is still scrolling are ignored, so a fling does
                // not open a detail screen.
                if (!isScrolling()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    openGroupWithBundle(TakeoutOrderDetailFragment.class, bundle);
                }
            }
        });
        return listAdapter;
    }

    @Override
    public void requestPage(int page, boolean showLoading) {
        // Stored so handleResponse can tell onPageChanged which page the reply belongs to.
        this.page = page;
        HttpRequest request = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/getOrdersByStoreID",
                HttpAction.HTTP_REFRESH.getCode(), RequestMethod.GET);
        request.add("orderMent", 3);
        request.add("pageNum", page);
        Bundle args = getArguments();
        // Each filter is sent only when its argument holds a value. Arguments are null for an
        // instance not made by newInstance, and then neither filter is sent.
        if (args != null && args.getString(ExtraKey.KEY_STATUS.getKey()) != null) {
            request.add("orderStatus", args.getString(ExtraKey.KEY_STATUS.getKey()));
        }
        if (args != null && args.getString(KEY_SHIPPING_STATUS) != null) {
            request.add("shippingStatus", args.getString(KEY_SHIPPING_STATUS));
        }
        addRequest(request);
    }

    @Override
    protected void handleResponse(int what, String responseJson) {
        // If parsing yields null or no list, nothing is added, paging is not updated and total
        // stays 0.
        LocalLiveOrderResponseModel model = JsonParser.fromJson(responseJson, LocalLiveOrderResponseModel.class);
        int total = 0;
        if (model != null && model.getList() != null) {
            showItems(model.getList());
            total = model.getTotal();
            onPageChanged(page, model.getPages());
        }
        // The empty view shows when the adapter holds no items. It is hidden only when the adapter
        // holds exactly total items, e.g. 25 of 25. With 10 of 25 loaded, neither branch runs and
        // the view keeps its state.
        if (listAdapter.getItems().size() == 0) {
            showEmpty();
        } else if (listAdapter.getItems().size() == total) {
            hideEmpty();
        }
    }
}
