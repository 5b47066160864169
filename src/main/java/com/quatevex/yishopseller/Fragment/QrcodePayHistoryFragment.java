/*
 * Shows a paged list of orders over a date range that is fixed when the fragment is created,
 * running from twenty-nine days back through today, and uses BaseDataListFragment for paging and
 * the empty view. Every page request sends the same orderMent and orderStatus filters with that
 * range. onRequestSucceed reads the page count from the raw reply before handing it to the parent,
 * and handleResponse parses the list into the adapter created by initAdapter. Tapping an item
 * opens the order detail screen with that order, and the search icon opens the search screen.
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
import com.quatevex.yishopseller.Adapter.QrcodePayHistoryAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.LocalLiveOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;

import java.util.Calendar;

import org.json.JSONObject;

public class QrcodePayHistoryFragment extends BaseDataListFragment {
    QrcodePayHistoryAdapter adapter;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search)
    ImageView search;

    private String startDate;
    private String endDate;

    @Override
    protected LoadMoreAdapter createAdapter() {
        //重写父类方法
        return initAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_payhistory;
        ((GroupActivity) getActivity()).hideTitleBar();
        // date range: the last 30 days, today included
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded, so a
        // single-digit month or day is written as a single digit.
        endDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // Stepping back 29 days from today gives a range of 30 days, counting both ends.
        c.add(Calendar.DATE, -29);
        startDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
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
            // The page count is taken here as well as in handleResponse. A reply that is not JSON
            // only prints the stack trace, and the parent still receives the result.
            onPageChanged(page, json.optInt("pages"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestSucceed(requestCode, result);
    }

    @Override
    public void requestPage(int page, boolean refresh) {
        // page is stored before sending so that the response handlers pass the page just requested
        // to onPageChanged.
        this.page = page;
        HttpRequest httpRequest = new SignedRequest("https://m.shop.example/lbsapi/lbs/order/orderStatisticsList", HttpAction.HTTP_REFRESH.getCode());
        httpRequest.add("orderMent", 2);
        httpRequest.add("orderStatus", 5);
        httpRequest.add("pageNum", page);
        httpRequest.add("startDate", startDate);
        httpRequest.add("endDate", endDate);
        httpRequest.refresh = refresh;
        sendRequest(httpRequest);
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.search:
                openGroup(QrcodePaySearchFragment.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewStatus = AppUtils.getViewStatus(v);
        int viewPosition = AppUtils.getViewPosition(v);

        switch (viewStatus) {
            case VIEW_TYPE_ITEM_CLICK: {
                Bundle bundle = new Bundle();
                // viewPosition indexes the adapter's items, which are cast to LocalLiveOrderModel
                // and passed under the "order" key that the detail screen reads.
                LocalLiveOrderModel order = (LocalLiveOrderModel) adapter.getItems().get(viewPosition);
                bundle.putSerializable("order", order);
                openGroupWithBundle(QrcodePayOrderDetailFragment.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    protected QrcodePayHistoryAdapter initAdapter() {
        // The field must be set here because onClick and handleResponse read the adapter through
        // it. Registering this fragment as the listener is what routes item taps to onClick.
        adapter=new QrcodePayHistoryAdapter();
        adapter.onItemClickListener = this;
        return adapter;
    }


    @Override
    protected void handleResponse(int code, String json) {
        LocalLiveOrderListModel localLiveOrderListModel = JsonParser.fromJson(json, LocalLiveOrderListModel.class);
        // total stays 0 when parsing fails or the list is null. The empty view is shown whenever
        // the adapter holds no items and is hidden only when the loaded count equals total, so
        // with total 25 and 10 items loaded it is left as it was.
        int total = 0;
        if (localLiveOrderListModel != null && localLiveOrderListModel.getList() != null) {
            showItems(localLiveOrderListModel.getList());
            total = localLiveOrderListModel.getTotal();
            onPageChanged(page, localLiveOrderListModel.getPages());
        }
        if (adapter.getItems().size() == 0) {
            showEmpty();

        } else {
//            total 总条数
            if (adapter.getItems().size() == total) {
                hideEmpty();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
