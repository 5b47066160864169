/*
 * Lets the user pick one or more stores to assign an order to, then sends that choice.
 * onCreateView reads the order id from the hosting activity's intent and requests the store list;
 * onRequestSucceed fills the adapter and records totalCount. Taps arrive in onClick, which toggles
 * a store's choice between "1" (not chosen) and "2" (chosen), keeps selectedStoreIds and
 * selectedCount in step, and syncs the select-all box. The confirm button posts the selected ids.
 * A successful assignment posts an order-list refresh event and closes the activity.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.EventMessage;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.AssignOrderAdapter;
import com.quatevex.yishopseller.ResponseModel.StoreList.Model;
import com.quatevex.yishopseller.ResponseModel.StoreList.StoreModel;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AssignOrderFragment extends CommonFragment {
    @Bind(R.id.fragment_assign_orderRecyclerView)
    CommonRecyclerView mRecyclerView;
    @Bind(R.id.fragment_assign_order_confirmTextView)
    TextView mConfirmTextView;
    @Bind(R.id.fragment_assign_order_all_choiceCheckBox)
    CheckBox mAllChoiceCheckBox;

    AssignOrderAdapter adapter;
    /**
     * Ids of the stores marked "2"; each entry becomes a form key of the assign request.
     */
    List<String> selectedStoreIds = new ArrayList<>();
    /**
     * A counter kept beside the id list, not the list's size; updateAllChoiceCheckBox compares it
     * with totalCount.
     */
    int selectedCount = 0;
    /**
     * Set to the size of the store list in the last non-empty reply.
     */
    int totalCount = 0;
    String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_assign_order;
        adapter = new AssignOrderAdapter();
        // Store rows report their taps to this fragment, so row clicks arrive in onClick's default
        // branch.
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mConfirmTextView.setOnClickListener(this);
        mAllChoiceCheckBox.setOnClickListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The order id comes from the activity's intent, not from fragment arguments.
        orderId = getActivity().getIntent().getStringExtra(ExtraKey.KEY_ORDER_ID.getKey());
        HttpRequest request = new HttpRequest("http://seller.shop.example/trade/order/edit-order.html", HttpAction.HTTP_ASSIGN_ORDER.getCode(), RequestMethod.GET);
        request.add("id", orderId);
        request.add("type", "assign");
        request.setCacheEnabled(true);
        enqueueRequest(request);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //  表示当前页面所有门店都被选中
            case R.id.fragment_assign_order_all_choiceCheckBox: {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state and checked means select every store.
                if (mAllChoiceCheckBox.isChecked()) {
                    selectedCount = totalCount;
                    // Clearing first keeps an already chosen store from being added twice.
                    selectedStoreIds.clear();
                    for (StoreModel model : adapter.stores) {
                        model.choice = "2";
                        selectedStoreIds.add(model.store_id);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    selectedCount = 0;
                    for (StoreModel model : adapter.stores) {
                        model.choice = "1";
                        selectedStoreIds.remove(model.store_id);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Called after the counts change, so the box reflects selectedCount against
                // totalCount.
                updateAllChoiceCheckBox();
                break;
            }
            case R.id.fragment_assign_order_confirmTextView: {
                if (selectedStoreIds.size() == 0) {
                    ButtonUtils.ToastUtil.show(getActivity(), "请至少选择一个门店");
                } else {
                    HttpRequest request = new HttpRequest("http://seller.shop.example/trade/order/assign", HttpAction.HTTP_PUBLISH_ASSIGN_ORDER.getCode(), RequestMethod.POST);
                    request.add("id", orderId);
                    // Each chosen id becomes its own key with the value on. For example, ids 7 and
                    // 9 send stores[store_ids][7]=on and stores[store_ids][9]=on.
                    for (int i = 0; i < selectedStoreIds.size(); i++) {
                        request.add("stores[store_ids][" + selectedStoreIds.get(i) + "]", "on");
                    }
                    enqueueRequest(request);
                }
                break;
            }
            default: {
                ViewType viewType = AppUtils.getViewStatus(view);
                int position = AppUtils.getViewPosition(view);

                switch (viewType) {
                    //  切换单个门店的选中状态
                    case VIEW_TYPE_ASSIGN_ORDER_SELECT: {
                        // A store at "1" becomes "2" and is added; a store at "2" goes back to "1"
                        // and its id is removed. Any other value changes nothing, but the list is
                        // still redrawn and the box still synced.
                        if (adapter.stores.get(position).choice.equals("1")) {
                            adapter.stores.get(position).choice = "2";
                            selectedStoreIds.add(adapter.stores.get(position).store_id);
                            selectedCount++;
                        } else if (adapter.stores.get(position).choice.equals("2")) {
                            adapter.stores.get(position).choice = "1";
                            for (int i = 0; i < selectedStoreIds.size(); i++) {
                                if (selectedStoreIds.get(i).equals(adapter.stores.get(position).store_id)) {
                                    selectedStoreIds.remove(i);
                                }
                            }
                            selectedCount--;
                        }
                        adapter.notifyDataSetChanged();
                        updateAllChoiceCheckBox();
                        break;
                    }

                    default: {
                        // Views with other type tags fall through to the parent's click handling.
                        super.onClick(view);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onRequestSucceed(int actionCode, String json) {
        switch (HttpAction.fromOrdinal(actionCode)) {
            case HTTP_ASSIGN_ORDER: {
                Model model = JsonParser.fromJson(json, Model.class);
                // On 403, a toast is shown and onFragmentFinish is called, and the break skips the
                // redraw below.
                if (model.code == 403){
                    ButtonUtils.ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.nullPowerHint));
                    onFragmentFinish();
                    break;
                }else if (!AppUtils.isEmptyList(model.data.store_list)) {
                    adapter.stores.addAll(model.data.store_list);
                    totalCount = model.data.store_list.size();
                } else {
                    ButtonUtils.ToastUtil.show(getActivity(), model.message);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case HTTP_PUBLISH_ASSIGN_ORDER: {
                ResponseCommonModel model = JsonParser.fromJson(json, ResponseCommonModel.class);
                // The message is shown without checking the reply's code. The refresh event then
                // lets order-list listeners reload before the activity closes.
                ButtonUtils.ToastUtil.show(getActivity(), model.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getCode()));
                getActivity().finish();
                break;
            }
            default: {
                super.onRequestSucceed(actionCode, json);
                break;
            }
        }
    }

    private void updateAllChoiceCheckBox() {
        // Example: with 3 of 3 selected the box is checked; deselecting one gives 2 of 3 and
        // unchecks it.
        if (selectedCount == totalCount) {
            mAllChoiceCheckBox.setChecked(true);
        } else {
            mAllChoiceCheckBox.setChecked(false);
        }
    }
}
