/*
 * Lets the user pick one of the delay periods offered in the host activity's intent and submits it
 * as a delay for one order. onCreateView builds one model per offered period, marks the first as
 * chosen and stores its value in delayDays. Item taps move that mark and update delayDays, and the
 * confirm button posts the order ID and delayDays. On success it shows the server's message, posts
 * refresh events for the order list and the order detail, and then finishes.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.yishopseller.Adapter.DelayOrderAdapter;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.DelayModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置延长收货时间
 */
public class DelayOrderFragment extends CommonFragment {

    @Bind(R.id.fragment_delay_orderListView)
    ListView mDelayOrderListView;

    @Bind(R.id.fragment_delay_order_confirmTextView)
    TextView mConfirmTextView;

    private DelayOrderAdapter adapter;
    private List<DelayModel> models;
    private String orderId;
    private String[] delayTimes;
    /**
     * Always holds the delay of the item whose type is "2", which is what gets submitted.
     */
    private String delayDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_delay_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fragment is the listener for both the confirm button and the list items, so onClick
        // tells them apart by view ID.
        mConfirmTextView.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(ExtraKey.KEY_ORDER_ID.getKey());
        models = new ArrayList<>();
        delayTimes = intent.getStringArrayExtra(ExtraKey.KEY_DELAY_ORDER_TIME.getKey()); // 接收可选的延长时间
        adapter = new DelayOrderAdapter(getContext());
        adapter.clickListener = this;
        mDelayOrderListView.setAdapter(adapter);
        // delayTimes must be present and non-empty: a null array fails at length, and an empty one
        // fails at get(0) below.
        for (int i = 0; i < delayTimes.length; i++) {
            DelayModel model = new DelayModel();
            model.delay = delayTimes[i];
            models.add(model);
        }
        adapter.setItems(models);
        // Type "2" marks the chosen item and "1" an unchosen one, so the first period starts out
        // selected.
        adapter.getItems().get(0).type = "2";
        adapter.notifyDataSetChanged();
        delayDays = adapter.getItems().get(0).delay;
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_delay_order_confirmTextView:
                HttpRequest request = new HttpRequest("http://seller.mall.example/trade/order/delay", HttpAction.HTTP_DELAY_ORDER_PUBLISH.getCode(), RequestMethod.POST);
                request.add("id", orderId);
                request.add("delay_days", delayDays);
                addRequest(request);
                break;
            default:
                ViewType type = AppUtils.getViewStatus(v);
                int position = AppUtils.getPosition(v);
                switch (type) {
                    case VIEW_TYPE_DELAY_TIME:
                        for (DelayModel model : adapter.getItems()) { // 避免多选
                            model.type = "1";
                        }
                        // The item's position comes from the tapped view; every item is reset to
                        // "1" first, so only this one ends up as "2".
                        delayDays = adapter.getItems().get(position).delay;
                        adapter.getItems().get(position).type = "2";
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        super.onClick(v);
                        break;
                }
        }
    }

    @Override
    protected void onRequestSucceed(int requestID, String data) {
        HttpAction action = HttpAction.fromOrdinal(requestID);
        ResponseCommonModel model;
        switch (action) {
            case HTTP_DELAY_ORDER_PUBLISH:
                model = JsonParser.fromJson(data, ResponseCommonModel.class);
                // The toast and the two refresh events come before onFragmentFinish, so the order
                // list and detail screens are told to reload before this screen closes.
                ButtonUtils.ToastUtil.show(getActivity(), model.message);
                EventBusHelper.postRefreshOrderList();
                EventBusHelper.postRefreshOrderDetail();
                onFragmentFinish();
                break;
            default:
                super.onRequestSucceed(requestID, data);
                break;
        }
    }
}
