/*
 * Shows a paged list of orders behind a sales statistic, filtered by values read from the fragment
 * arguments in onCreate. requestPage sends one signed request per page. onRequestSucceed reads the
 * page count before passing the reply to the base class, and handleResponse parses the order list
 * into the adapter and toggles the empty view. Item clicks come back through the adapter's
 * listener to onClick, which opens a detail screen chosen by orderMent.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.StatisticsOrderListAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.LocalLiveOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.request.SignedRequest;

import org.json.JSONObject;

/**
 * 销售额统计-订单明细
 */
public class StatisticsOrderListFragment extends BaseDataListFragment {

    /**
     * Sent as the orderMent filter, and in onClick it picks the detail screen. It is 0 when
     * absent, and 0 opens none.
     */
    private int orderMent;
    private int orderStatus;
    /**
     * Passed only to the adapter.
     */
    private String statisticsType;
    /**
     * Sent as startDate and endDate; null when absent from the arguments.
     */
    private String beginDate;
    private String endDate;
    StatisticsOrderListAdapter orderAdapter;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createStatisticsAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        layoutId = R.layout.layout_data_list;
        getActivity().setTitle("订单记录");
        Bundle bundle = getArguments();
        // Without arguments the ints stay 0 and the strings null, and requests go out with those
        // values.
        if (bundle != null) {
            orderMent = bundle.getInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey());
            orderStatus = bundle.getInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERSTATUS.getKey());
            statisticsType = bundle.getString(ExtraKey.KEY_TYPE_STATISTICS_TYPE.getKey());
            beginDate = bundle.getString(ExtraKey.KEY_TYPE_STATISTICS_BEGINDATE.getKey());
            endDate = bundle.getString(ExtraKey.KEY_TYPE_STATISTICS_ENDDATE.getKey());
        }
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
    protected void onRequestSucceed(int requestCode, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // optInt gives 0 when pages is absent. A body that is not a JSON object is logged and
            // skipped, and super still handles the reply.
            int totalPages = jsonObject.optInt("pages");
            onPageChanged(page, totalPages);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestSucceed(requestCode, responseBody);
    }

    @Override
    public void requestPage(int pageForRequest, boolean refresh) {
        // page is stored before sending, so the reply handlers report the page that was requested.
        page = pageForRequest;
        HttpRequest request = new SignedRequest("http://m.shop.example/lbsapi/lbs/order/orderStatisticsList",
                HttpAction.HTTP_REFRESH.getCode());
        request.add("orderMent", orderMent);
        request.add("orderStatus", orderStatus);
        request.add("pageNum", page);
        request.add("startDate", beginDate);
        request.add("endDate", endDate);

        request.refresh = refresh;
        addRequest(request);
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int pos = AppUtils.getViewPosition(view);
        Bundle bundle;
        // Only item clicks are handled, and pos is the clicked row in orderAdapter.
        switch (viewType){
            case VIEW_TYPE_ITEM_CLICK:
                bundle = new Bundle();
                switch (orderMent) {
                    case 3:
                        // pos indexes orderAdapter's items, which must be LocalLiveOrderModel. Case 2
                        // passes the whole model, the others only the order id.
                        bundle.putSerializable("orderId", ((LocalLiveOrderModel) orderAdapter.getItems().get(pos)).getOrderId());
                        openGroupWithBundle(TakeoutOrderDetailFragment.class, bundle);
                        break;
                    case 1:
                        bundle.putSerializable("orderId", ((LocalLiveOrderModel) orderAdapter.getItems().get(pos)).getOrderId());
                        openGroupWithBundle(GroupOrderDetailFragment.class, bundle);
                        break;
                    case 2:
                        bundle.putSerializable("order", (LocalLiveOrderModel) orderAdapter.getItems().get(pos));
                        openGroupWithBundle(QrcodePayOrderDetailFragment.class, bundle);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    protected StatisticsOrderListAdapter createStatisticsAdapter() {
        // Built from orderMent, orderStatus and statisticsType, so these must already be read from
        // the arguments when the base class asks for the adapter. Item clicks are routed back to
        // this fragment's onClick.
        orderAdapter = new StatisticsOrderListAdapter(statisticsType,orderMent,orderStatus);
        orderAdapter.itemClickListener = this;
        return orderAdapter;
    }

    @Override
    protected void handleResponse(int requestCode, String responseBody) {
        LocalLiveOrderListModel model = JsonParser.fromJson(responseBody, LocalLiveOrderListModel.class);
        int totalSize = 0;
        // A null model or list shows nothing and leaves totalSize at 0.
        if (model != null && model.getList() != null) {
            showItems(model.getList());
            totalSize = model.getTotal();
            onPageChanged(page, model.getPages());
        }
        // An empty adapter shows the empty view. It is hidden only when the adapter holds exactly
        // the total: 20 of 45 leaves it as it was, while 45 of 45 hides it.
        if (orderAdapter.getItems().size() == 0) {
            showEmpty();
        } else if (orderAdapter.getItems().size() == totalSize) {
            hideEmpty();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding here and unbinding after super.onDestroyView limits the view references to the
        // view's lifetime.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
