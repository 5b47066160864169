/*
 * Lets the seller pick how an order is shipped and hands the choice back to the hosting activity.
 * Four tabs switch the mode: shipping services loaded from the server, no logistics, assigned
 * couriers, or crowd-sourced pickup. switchChoiceMode fills the adapter for each mode and sets
 * logisticsName and logisticsId, using "0", "-1" and "-2" as the ids for no logistics, assign and
 * crowd. Row taps arrive in onClick's default branch, identified by a ViewType and positions read
 * from the tapped view. The confirm button checks the mode, then finishes with RESULT_OK and an
 * intent of extras. Chosen couriers live in the static ChoiceCourierAdapter.couriers list, and the
 * chosen service id is kept in the CancelReasonConfig instance, where the next HTTP_GET_SHIP
 * response reads it to preselect a row.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Activity.CourierListActivity;
import com.quatevex.yishopseller.Adapter.ChoiceCourierAdapter;
import com.quatevex.yishopseller.Adapter.LogisticsServiceAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.Model;
import com.quatevex.yishopseller.ResponseModel.Order.ShippingListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceAssignModel;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceCompetitionModel;
import com.quatevex.yishopseller.app.ShippingHolder;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.RequestCode;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;

public class LogisticsServiceFragmentNew extends BaseCommonFragment {
    private LogisticsServiceAdapter adapter;
    /**
     * These fields hold the current selection that the confirm button returns. taskType starts at
     * "1", the first crowd option, and isCompany starts at "0" until the courier picker returns a
     * value. logisticsType comes from the activity's intent.
     */
    private String logisticsName, logisticsId, logisticsCode, logisticsType, taskType = "1", isCompany = "0";
    /**
     * Static, so one value is shared by every instance. The confirm click refuses the crowd and
     * assign modes while it is empty, and it passes the value back in the result.
     */
    public static String freight;
    /**
     * Holds the couriers last returned by CourierListActivity. The assign tab builds its single
     * row from this list.
     */
    private ArrayList<CourierInfoModel> courierList = new ArrayList<CourierInfoModel>();
    /**
     * Holds the parsed HTTP_GET_SHIP response. It stays null until that response arrives, and it
     * is kept so the other tab can be refilled after the user switches away.
     */
    private Model serviceModel;

    @Bind(R.id.fragment_logisticsRecyclerView)
    CommonRecyclerView mRecyclerView;

    @Bind(R.id.fragment_logistics_service_menuScrollView)
    HorizontalScrollView mHorizontalScrollView;

    @Bind(R.id.fragment_logistics_service_configTextView)
    TextView mConfigTextView;

    @Bind(R.id.fragment_logistics_service_otherTextView)
    TextView otherTextView;

    @Bind(R.id.fragment_logistics_service_noTextView)
    TextView noTextView;

    @Bind(R.id.fragment_logistics_service_assignTextView)
    TextView assignTextView;

    @Bind(R.id.fragment_logistics_service_competitionTextView)
    TextView competitionTextView;

    @Bind(R.id.fragment_logistics_service_choiceTextView)
    TextView mChoiceTextView;

    @Bind(R.id.fragment_logistics_noRelativeLayout)
    RelativeLayout mNoRelativeLayout;

    @Bind(R.id.fragment_logistics_service_choiceRelativeLayout)
    RelativeLayout mChoiceLogisticsRelativeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is a base-class field. It is set here so it is in place before onCreateView
        // runs.
        layoutId = R.layout.fragment_logistics_service_new;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Everything below uses the @Bind fields, so it runs after the base view has been created.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        adapter = new LogisticsServiceAdapter(getContext());

        // Both the list adapter and the static ChoiceCourierAdapter listener send their taps back
        // to onClick. The static one is released in onDestroyView.
        adapter.clickListener = this;
        ChoiceCourierAdapter.clickListener=this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);

        mConfigTextView.setOnClickListener(this);
        mChoiceLogisticsRelativeLayout.setOnClickListener(this);
        otherTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
        assignTextView.setOnClickListener(this);
        competitionTextView.setOnClickListener(this);

        // Only the competition mode reads this value, comparing it against two delivery types.
        logisticsType = getActivity().getIntent().getStringExtra(ExtraKey.KEY_ORDER_LOGISTICS_TYPE.getKey());

        // This only highlights the other tab and sets which tabs are visible. The service list is
        // filled when HTTP_GET_SHIP succeeds, not by switchChoiceMode.
        selectOtherTab();

        // The reply is handled in onRequestSucceed under HTTP_GET_SHIP, which fills the list and
        // preselects a row.
        enqueueTask(new HttpRequest("http://seller.shop.example/trade/delivery/get-shipping", HttpAction.HTTP_GET_SHIP.getCode(), RequestMethod.GET));
        return view;
    }


    private void selectOtherTab() {
        selectTab(otherTextView, noTextView, assignTextView, competitionTextView);
        updateVisibility(ShippingHolder.shippingList);

    }

    /**
     * 更新选项卡显示状态
     */
    private void updateVisibility(ShippingListModel shippingList) {
        // The assign and crowd tabs are shown or hidden together, and only appear when
        // assign.state is non-empty. The no-logistics tab depends on zxps alone. For example, an
        // empty state with a non-empty zxps leaves only the other tab and the no-logistics tab
        // visible.
        if (!AppUtils.isEmptyText(shippingList.list.assign.state)) {
            assignTextView.setVisibility(View.VISIBLE);
            competitionTextView.setVisibility(View.VISIBLE);
        } else {
            assignTextView.setVisibility(View.GONE);
            competitionTextView.setVisibility(View.GONE);
        }

        if (!AppUtils.isEmptyText(shippingList.list.zxps)) {
            noTextView.setVisibility(View.VISIBLE);
        } else {
            noTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab and confirm clicks are matched by view id. Any other view falls to the default
        // branch, which dispatches on the ViewType read from the view.
        switch (v.getId()) {
            case R.id.fragment_logistics_service_configTextView:
                // Crowd (-2) needs a freight value, and assign (-1) needs freight plus at least
                // one courier. When a check fails, a toast is shown and the switch is left early,
                // so no result is set and the fragment stays open.
                if ("-2".equals(logisticsId)) {
                    /**
                     * 选择众包
                     */
                    if (AppUtils.isEmptyText(freight)) {
                        // Clearing the remembered service means the next list load picks the first
                        // row instead.
                        CancelReasonConfig.getInstance().selectedShippingId = "";
                        ButtonUtils.ToastUtil.show(getActivity(), getString(R.string.hintNullFreight));
                        break;
                    }

                } else if ("-1".equals(logisticsId)) {//指派配送：需要配置物流运费
                    if (AppUtils.isEmptyText(freight)) {
                        CancelReasonConfig.getInstance().selectedShippingId = "";
                        ButtonUtils.ToastUtil.show(getActivity(), getString(R.string.hintNullFreight));
                        break;
                    }/**
                     * 判断是否选择了配送员
                     */
                    if (AppUtils.isEmptyList(ChoiceCourierAdapter.couriers)) {
                        ButtonUtils.ToastUtil.show(getActivity(), getString(R.string.hintNullCourier));
                        break;
                    }

                } else {
                    // Any other id, including "0" for no logistics, ends up here. Each row whose
                    // mChoice is "1" is stored as selectedShippingId.
                    if (!AppUtils.isEmptyList(adapter.items) && adapter.items.size() > 0) {
                        int size = adapter.items.size();
                        for (int i = 0; i < size; i++) {
                            LogisticsServiceOtherModel logisticsServiceOtherModel = serviceModel.data.get(i);
                            if (logisticsServiceOtherModel.mChoice.equals("1")) {
                                // HTTP_GET_SHIP uses this remembered shipping id to preselect a row.
                                CancelReasonConfig.getInstance().selectedShippingId = logisticsServiceOtherModel.shipping_id;
                            }
                        }
                    }
                }
                // Reached only when the checks pass. The courier extra is the static list, which
                // switchChoiceMode empties on every tab change.
                Intent intent = new Intent();
                intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS.getKey(), logisticsName);
                intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_ID.getKey(), logisticsId);
                intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_CODE.getKey(), logisticsCode);
                intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_FREIGHT.getKey(), freight);

                intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_TASK_TYPE.getKey(), taskType);

                intent.putExtra(ExtraKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKey(), isCompany);

                intent.putParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey(), ChoiceCourierAdapter.couriers);

                // The result is set before the fragment finishes, so the caller receives it.
                setActivityResult(Activity.RESULT_OK, intent);
                onFragmentFinish();

                break;
            // Each tab first rebuilds the list for its mode and then highlights itself. selectTab
            // takes the tapped tab as its first argument.
            case R.id.fragment_logistics_service_otherTextView: {
                switchChoiceMode("other");
                selectTab(otherTextView, noTextView, assignTextView, competitionTextView);
                break;
            }

            case R.id.fragment_logistics_service_noTextView: {
                switchChoiceMode("no");
                selectTab(noTextView, otherTextView, assignTextView, competitionTextView);

                break;
            }

            case R.id.fragment_logistics_service_assignTextView: {
                switchChoiceMode("assign");
                selectTab(assignTextView, otherTextView, noTextView, competitionTextView);

                break;
            }

            case R.id.fragment_logistics_service_competitionTextView: {
                switchChoiceMode("competition");
                selectTab(competitionTextView, otherTextView, noTextView, assignTextView);

                break;
            }

            default: {
                // These calls read the type and positions from the tapped view. parentIndex is the
                // row in this adapter that holds a nested list, such as the assign row with its
                // courier tags.
                ViewType dataType = AppUtils.getViewStatus(v);
                int currentIndex = AppUtils.getViewPosition(v);
                int parentIndex = AppUtils.getViewParentPosition(v);

                switch (dataType) {
                    //选择某个物流服务
                    case VIEW_TYPE_LOGISTICS_CHOICE:
                        // Single choice: every row is reset to "0" before the tapped one gets "1".
                        // For example, tapping row 2 after row 0 leaves only row 2 ticked, and its
                        // name, id and code become the selection.
                        for (Object object : adapter.items) {
                            LogisticsServiceOtherModel logisticsServiceOtherModel = (LogisticsServiceOtherModel) object;
                            logisticsServiceOtherModel.mChoice = "0";
                        }
                        LogisticsServiceOtherModel logisticsServiceOtherModel = (LogisticsServiceOtherModel) adapter.items.get(currentIndex);
                        logisticsServiceOtherModel.mChoice = "1";

                        logisticsName = logisticsServiceOtherModel.shipping_name;
                        logisticsId = logisticsServiceOtherModel.shipping_id;
                        logisticsCode = logisticsServiceOtherModel.shipping_code;
                        adapter.notifyDataSetChanged();

                        break;
                    case VIEW_TYPE_LOGISTICS_DEFAULT:
                        // The default service uses the same single-flag pattern. The list is
                        // updated locally before the server answers, then the POST sends the new
                        // default's shipping_id, and its reply is shown as a toast under
                        // HTTP_DEFAULT_LOGISTICS.
                        for (Object object : adapter.items) {
                            LogisticsServiceOtherModel shipping = (LogisticsServiceOtherModel) object;
                            shipping.is_default = "0";
                        }
                        LogisticsServiceOtherModel newDefault = (LogisticsServiceOtherModel) adapter.items.get(currentIndex);
                        newDefault.is_default = "1";
                        adapter.notifyDataSetChanged();
                        HttpRequest httpRequest = new HttpRequest("http://seller.shop.example/trade/delivery/shipping-default", HttpAction.HTTP_DEFAULT_LOGISTICS.getCode(), RequestMethod.POST);
                        httpRequest.add("id", newDefault.shipping_id);
                        enqueueTask(httpRequest);
                        break;
                    case VIEW_TYPE_LOGISTICS_ASSIGN://选择指派配送
                        // The picked couriers come back in onActivityResult under this request
                        // code.
                        openActivityForResult(CourierListActivity.class, RequestCode.REQUEST_CODE_CHOICE_ASSIGN.getCode());
                        break;

                    case VIEW_TYPE_DELETE_COURIER://删除已选配送员
                        // currentIndex indexes the static couriers list. When the last courier is
                        // removed, the assign row at parentIndex gets a new empty list so its
                        // courier section redraws empty.
                        ChoiceCourierAdapter.couriers.remove(currentIndex);
                        if (ChoiceCourierAdapter.couriers.size() == 0) {
                            ViewLogisticsServiceAssignModel viewLogisticsServiceAssignModel = (ViewLogisticsServiceAssignModel) adapter.items.get(parentIndex);
                            viewLogisticsServiceAssignModel.mChoiceCourierList = new ArrayList<CourierInfoModel>();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.courierTagAdapter.notifyItemChanged(currentIndex);
                        break;

                    case VIEW_TYPE_CROWD_SOURCE://选择众包（方式）
                        // Crowd options: the range adapter highlights the tapped option, and
                        // taskType becomes its 1-based position. For example, index 0 gives "1",
                        // which matches the field's initial value.
                        adapter.rangeAdapter.selectedPosition = currentIndex;
                        adapter.rangeAdapter.notifyDataSetChanged();

                        taskType = (currentIndex + 1) + "";
                        break;

                    default:
                        // ViewTypes not handled here go to the base class.
                        super.onClick(v);
                        break;
                }
                break;
            }
        }
    }

    private void switchChoiceMode(String type) {
        // Any tab change drops the couriers chosen so far, because the static list is shared with
        // the courier tags.
        if (!AppUtils.isEmptyList(ChoiceCourierAdapter.couriers)) {
            ChoiceCourierAdapter.couriers.clear();
        }
        if (type.equals("other")) {
            mNoRelativeLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter.items.clear();
            // Adds nothing until serviceModel is loaded. The mChoice flags are kept, so an earlier
            // choice survives tab switches.
            if (serviceModel != null && !AppUtils.isEmptyList(serviceModel.data)) {
                adapter.items.addAll(serviceModel.data);
            }

            // The ticked row, if there is one, becomes the selection again. With no rows, the id
            // is set to "" so the confirm button returns no service.
            if (!AppUtils.isEmptyList(adapter.items) && adapter.items.size() > 0) {
                int size = adapter.items.size();
                for (int i = 0; i < size; i++) {
                    LogisticsServiceOtherModel logisticsServiceOtherModel = (LogisticsServiceOtherModel) adapter.items.get(i);
                    if (logisticsServiceOtherModel.mChoice.equals("1")) {
                        logisticsName = logisticsServiceOtherModel.shipping_name;
                        logisticsId = logisticsServiceOtherModel.shipping_id;
                        logisticsCode = logisticsServiceOtherModel.shipping_code;
                    }
                }
            } else {
                logisticsId = "";
            }
        } else if (type.equals("no")) {
            // No-logistics mode hides the list and uses id "0". The adapter items are left as they
            // were.
            mNoRelativeLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            logisticsName = "无需物流";
            logisticsId = "0";


        } else if (type.equals("competition")) {
            mNoRelativeLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter.items.clear();

            // Only the two delivery types pass the crowd settings from ShippingHolder; every other
            // type gets a model built with null.
            if (logisticsType.equals("order_to_delivery") || logisticsType.equals("invoice_to_delivery")) {
                adapter.items.add(new ViewLogisticsServiceCompetitionModel(ShippingHolder.shippingList.list.crowd));
            } else {
                adapter.items.add(new ViewLogisticsServiceCompetitionModel(null));
            }
            logisticsName = "众包抢单";
            logisticsId = "-2";

        } else if (type.equals("assign")) {
            mNoRelativeLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            adapter.items.clear();

            // The assign tab shows one row built from courierList, so couriers picked earlier
            // appear again. onActivityResult relies on this row sitting at index 0.
            adapter.items.add(new ViewLogisticsServiceAssignModel("", courierList));


            logisticsName = "指派配送";
            logisticsId = "-1";
        }

        // One refresh covers every branch above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared only if it still points here, so a newer fragment that
        // registered itself stays hooked up. Otherwise the static reference would keep this
        // destroyed fragment reachable.
        if (ChoiceCourierAdapter.clickListener == this) {
            ChoiceCourierAdapter.clickListener = null;
        }
    }

    /**
     * Marks the first argument as selected and the other three as not selected. Every caller
     * passes the four tabs with the active one first.
     */
    public void selectTab(TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        firstTextView.setSelected(true);
        secondTextView.setSelected(false);
        thirdTextView.setSelected(false);
        fourthTextView.setSelected(false);
    }

    @Override
    protected void onRequestSucceed(int tag, String s) {
        // Replies are told apart by the HttpAction code given when each request was queued.
        switch (HttpAction.fromOrdinal(tag)) {
            case HTTP_GET_SHIP:
                serviceModel = JsonParser.fromJson(s, Model.class);
                // When the list is non-empty, one row is preselected: the one matching the
                // remembered selectedShippingId if that is set, otherwise the first row.
                if (!AppUtils.isEmptyList(serviceModel.data) && serviceModel.data.size() >= 1) {
                    adapter.items.addAll(serviceModel.data);

                    /**
                     * 增加订单传入的物流方式
                     *
                     */

                    if (!AppUtils.isEmptyText(CancelReasonConfig.getInstance().selectedShippingId)) {
                        int size = adapter.items.size();

                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                LogisticsServiceOtherModel logisticsServiceOtherModel = (LogisticsServiceOtherModel) adapter.items.get(i);

                                // Every row whose shipping_id matches is ticked. For example, a
                                // remembered id "7" with rows of ids "3" and "7" ticks row 1 and
                                // makes it the selection. With no match, nothing is ticked and the
                                // selection fields keep their earlier values.
                                if (logisticsServiceOtherModel.shipping_id.equals(CancelReasonConfig.getInstance().selectedShippingId)) {
                                    logisticsServiceOtherModel.mChoice = "1";
                                    logisticsName = logisticsServiceOtherModel.shipping_name;
                                    logisticsId = logisticsServiceOtherModel.shipping_id;
                                    logisticsCode = logisticsServiceOtherModel.shipping_code;
                                }
                            }
                        }
                    } else {
                        // With no remembered id, the first row becomes the choice.
                        LogisticsServiceOtherModel logisticsServiceOtherModel = (LogisticsServiceOtherModel) adapter.items.get(0);
                        logisticsServiceOtherModel.mChoice = "1";
                        logisticsName = logisticsServiceOtherModel.shipping_name;
                        logisticsId = logisticsServiceOtherModel.shipping_id;
                        logisticsCode = logisticsServiceOtherModel.shipping_code;
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    // An empty response shows the list's empty state with a hint text and an
                    // image.
                    mRecyclerView.setEmptySubtitle(R.string.hintNullMessage);
                    mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
                    mRecyclerView.showEmptyView();
                }
                break;
            case HTTP_DEFAULT_LOGISTICS:
                // The server's message is shown as a toast.
                ResponseCommonModel responseCommonModel = JsonParser.fromJson(s, ResponseCommonModel.class);
                ButtonUtils.ToastUtil.show(getActivity(), responseCommonModel.message);

                break;
            default:
                super.onRequestSucceed(tag, s);
                break;
        }
    }

    /**
     * 选择指派配送回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is mapped back to a RequestCode by its ordinal.
        switch (RequestCode.fromOrdinal(requestCode)) {
            case REQUEST_CODE_CHOICE_ASSIGN://选择指派配送

                // A cancelled or empty result leaves the couriers and isCompany unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    isCompany = data.getStringExtra(ExtraKey.KEY_CHOICE_LOGISTICS_IS_COMPANY.getKey());
                    courierList = data.getParcelableArrayListExtra(ExtraKey.KEY_COURIER_LIST.getKey());


                    // This expects the assign row at index 0, which is where
                    // switchChoiceMode("assign") puts it.
                    ViewLogisticsServiceAssignModel viewLogisticsServiceAssignModel = (ViewLogisticsServiceAssignModel) adapter.items.get(0);
                    viewLogisticsServiceAssignModel.mChoiceCourierList = courierList;

                    adapter.notifyDataSetChanged();

                }

                break;
            default:


                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
