/*
 * Lets the seller pick one reason and cancel an order. onCreate reads the order id from the host
 * activity's intent and queues a request for the list of reasons, whose reply fills the adapter.
 * Tapping a row marks it as the only selected one and remembers its text. The confirm view then
 * posts the id, the close type and that reason. A successful reply shows the server message, posts
 * refresh events for the order list and detail, and finishes the activity. A 403 code on either
 * reply shows a permission hint and leaves the screen.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.yishopseller.Adapter.CancelOrderReasonAdapter;
import com.quatevex.yishopseller.ResponseModel.CancelOrder.Model;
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

public class CancelOrderFragment extends CommonFragment {
    @Bind(R.id.fragment_calcel_order_reasonRecyclerView)
    CommonRecyclerView mRecyclerView;
    @Bind(R.id.fragment_cancel_order_confirmTextView)
    TextView mConfirmTextView;

    private CancelOrderReasonAdapter adapter;
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_cancel_order;
        // Taken from the activity's intent rather than the fragment arguments, so the host must
        // have been started with KEY_ORDER_ID.
        orderId = getActivity().getIntent().getStringExtra(ExtraKey.KEY_ORDER_ID.getKey());

        HttpRequest httpRequest = new HttpRequest("http://api.shop.example/trade/order/edit-order.html?type=close", HttpAction.HTTP_ORDER_CANCEL_REASON.getCode(), RequestMethod.GET);
        httpRequest.add("id", orderId);
        httpRequest.setShowLoading(true);
        addRequest(httpRequest);

        adapter = new CancelOrderReasonAdapter(getContext());
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mConfirmTextView.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onRequestSucceed(int requestCode, String t) {
        switch (HttpAction.fromOrdinal(requestCode)) {
            case HTTP_ORDER_CANCEL_REASON: {
                Model model = JsonParser.fromJson(t, Model.class);

                // A 403 code shows the nullPowerHint text and closes the screen without reading
                // model.data.
                if (model.code == 403) {
                    ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.nullPowerHint));
                    finishActivity();
                    break;
                }
                // Each string in close_reason_array becomes one DelayModel with its text in the
                // delay field; the rows are appended to the adapter rather than replacing what it
                // holds.
                String[] reason = model.data.close_reason_array;
                List<DelayModel> list = new ArrayList<>();
                for (int i = 0; i < reason.length; i++) {
                    DelayModel item = new DelayModel();
                    item.delay = reason[i];
                    list.add(item);
                }
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            }
            case HTTP_ORDER_CANCEL_REASON_PUBLISH: {
                ResponseCommonModel model = JsonParser.fromJson(t, ResponseCommonModel.class);

                if (model.code == 403) {
                    ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.nullPowerHint));
                    finishActivity();
                    break;
                }
                ToastUtil.show(getActivity(), model.message);
                EventBusHelper.postRefreshOrderList();
                EventBusHelper.postRefreshOrderDetail();
                //结束本页面
                getActivity().finish();
                break;
            }
            default:
                super.onRequestSucceed(requestCode, t);
        }
    }

    /**
     * Text of the tapped reason; it stays null until a row is tapped, and the confirm branch
     * checks it before sending anything.
     */
    private String selectedReason = null;

    @Override
    public void onClick(View view) {
        // The confirm view is recognised by its id; every other click, including reason rows
        // reported through the adapter's clickListener, is dispatched by its ViewType tag and
        // position.
        switch (view.getId()) {
            case R.id.fragment_cancel_order_confirmTextView: {
                // Without a chosen reason only a toast is shown and no request is sent.
                if (AppUtils.isEmptyText(selectedReason)) {
                    ToastUtil.show(getActivity(), "请至少选择其中一项");
                    return;
                }
                HttpRequest httpRequest = new HttpRequest("http://api.shop.example/trade/order/edit-order", HttpAction.HTTP_ORDER_CANCEL_REASON_PUBLISH.getCode(), RequestMethod.POST);
                httpRequest.add("id", orderId);
                httpRequest.add("type", "close");
                httpRequest.add("reason", selectedReason);
                httpRequest.setShowLoading(true);
                addRequest(httpRequest);
                break;
            }
            default: {
                ViewType viewStatus = AppUtils.getViewStatus(view);
                int position = AppUtils.getViewPosition(view);
                switch (viewStatus) {
                    case VIEW_TYPE_CANCEL_ORDER_REASON: {
                        //点击的时候，所有的项都要设置为"未选中"
                        for (DelayModel model : adapter.items) {
                            model.type = "1";
                        }
                        // type "2" marks the tapped row after all rows were reset to "1", so at
                        // most one row is selected at a time.
                        adapter.items.get(position).type = "2";
                        selectedReason = adapter.items.get(position).delay;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    default:
                        super.onClick(view);
                        break;
                }
                break;
            }
        }
    }
}
