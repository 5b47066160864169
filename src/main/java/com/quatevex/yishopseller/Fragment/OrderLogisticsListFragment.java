/*
 * Shows the logistics of an order or of a delivery note, chosen by the type string in the hosting
 * activity's intent. onCreateView wires three lists (a horizontal menu, a five-column goods grid
 * and a vertical tracking list) and posts the request. onRequestSucceed turns each returned entry
 * into one menu tab plus one stored data entry at the same index, then shows entry 0. Tapping a
 * tab clears the tracking and goods lists, refills them from the tapped entry and moves the
 * selection mark. The adapters are built in onCreate, so they exist before onCreateView uses them.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.common.util.ButtonUtils;
import com.quatevex.common.event.HttpRequest;
import com.quatevex.yishopseller.Adapter.OrderLogisticsGoodsAdapter;
import com.quatevex.yishopseller.Adapter.OrderLogisticsInfoAdapter;
import com.quatevex.yishopseller.Adapter.OrderLogisticsMenuAdapter;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.ExpressModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.LogisticsDataModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.OrderGoodsModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.JsonParser;
import com.quatevex.yishopseller.ViewModel.OrderLogisticsMenuModel;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.HttpAction;
import com.quatevex.yishopseller.constant.ViewType;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderLogisticsListFragment extends CommonFragment {
    @Bind(R.id.fragment_order_logistics_menuRecyclerView)
    CommonRecyclerView mMenuRecyclerView;

    @Bind(R.id.fragment_order_logistics_goods_imageRecyclerView)
    CommonRecyclerView mGoodsImageRecyclerView;

    @Bind(R.id.fragment_order_logistics_infoRecyclerView)
    CommonRecyclerView mInfoRecyclerView;

    @Bind(R.id.fragment_order_logistics_list_type_valueTextView)
    TextView mTypeValue;

    @Bind(R.id.fragment_order_logistics_list_company_valueTextView)
    TextView mCompanyValue;

    @Bind(R.id.fragment_order_logistics_list_num_valueTextView)
    TextView mNumValue;

    @Bind(R.id.fragment_order_logistics_list_waybill_num_valueTextView)
    TextView mWayBillValue;

    @Bind(R.id.fragment_order_logistics_list_orders_goodsRelativeLayout)
    RelativeLayout mOrdersGoodsRelativeLayout;

    @Bind(R.id.fragment_order_logistics_companyRelativeLayout)
    RelativeLayout mConmanyRelativeLayout;

    @Bind(R.id.fragment_order_logistics_list_numRelativeLayout)
    RelativeLayout mNumRelativeLayout;

    @Bind(R.id.fragment_order_logistics_list_waybill_num_textViewRelativeLayout)
    RelativeLayout mWayBillNumRelativeLayout;

    @Bind(R.id.fragment_order_logistics_infoTextView)
    TextView mNoLogisticsInfo;

    @Bind(R.id.fragment_order_logistics_list_followingRelativeLayout)
    RelativeLayout mFollowingRelativeLayout;

    /**
     * Layout managers are created in onCreateView because they need the activity as context.
     */
    private LinearLayoutManager menuLayoutManager;
    private LinearLayoutManager infoLayoutManager;
    private GridLayoutManager goodsImageLayoutManager;

    private OrderLogisticsMenuAdapter menuAdapter;
    private OrderLogisticsGoodsAdapter goodsImageAdapter;
    private OrderLogisticsInfoAdapter infoAdapter;


    /**
     * These three values come from the activity's intent in onCreate. Only one id is sent with the
     * request, chosen by orderLogisticsType.
     */
    private String orderId;
    private String orderLogisticsType;
    private String deliveryId;

    /**
     * menuItems and logisticsDataList are filled in step, so the tab at index i always describes
     * logisticsDataList entry i. The click position indexes both lists.
     */
    private List<OrderLogisticsMenuModel> menuItems = new ArrayList<>();
    private List<LogisticsDataModel> logisticsDataList = new ArrayList<>();

    /**
     * Holds the last parsed response; its data list is copied entry by entry into
     * logisticsDataList.
     */
    private Model logisticsModel;

    /**
     * layoutId is set before the base onCreateView runs, which presumably inflates it. The intent
     * extras are read here, so orderLogisticsType is known before the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_order_logistics_list;

        menuAdapter = new OrderLogisticsMenuAdapter();
        goodsImageAdapter = new OrderLogisticsGoodsAdapter();

        Intent intent = getActivity().getIntent();
        orderId = intent.getStringExtra(ExtraKey.KEY_ORDER_ID.getKey());
        deliveryId = intent.getStringExtra(ExtraKey.KEY_DELIVERY_ID.getKey());
        orderLogisticsType = intent.getStringExtra(ExtraKey.KEY_ORDER_LOGISTICS_TYPE.getKey());
        infoAdapter = new OrderLogisticsInfoAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call supplies the inflated view. The bound widgets used below must already be
        // set by then, or the setLayoutManager calls would fail.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Menu item clicks come back to this fragment's onClick, where the tapped tab position is
        // read from the view.
        menuAdapter.clickListener = this;
        menuLayoutManager = new LinearLayoutManager(getActivity());
        menuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Goods images are laid out five per row, e.g. seven goods fill one full row and two cells
        // of a second row.
        goodsImageLayoutManager = new GridLayoutManager(getActivity(), 5);

        infoLayoutManager = new LinearLayoutManager(getActivity());
        infoLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        mMenuRecyclerView.setLayoutManager(menuLayoutManager);

        mGoodsImageRecyclerView.setLayoutManager(goodsImageLayoutManager);

        mInfoRecyclerView.setLayoutManager(infoLayoutManager);

        mMenuRecyclerView.setAdapter(menuAdapter);
        mGoodsImageRecyclerView.setAdapter(goodsImageAdapter);
        mInfoRecyclerView.setAdapter(infoAdapter);

        //判断是从出货单的物流列表中跳转过来，还是从订单详情里面的物流列表跳过来的，作相应的处理
        if (orderLogisticsType.equals("invoice")) {
            mMenuRecyclerView.setVisibility(View.GONE);
            mOrdersGoodsRelativeLayout.setVisibility(View.GONE);
        } else if (orderLogisticsType.equals("order")) {
            mMenuRecyclerView.setVisibility(View.VISIBLE);
            mOrdersGoodsRelativeLayout.setVisibility(View.VISIBLE);
        }

        // The request starts as soon as the view exists; its result arrives later in
        // onRequestSucceed.
        requestLogistics();

        return view;
    }

    @Override
    public void onClick(View view) {
        // This return value is unused; the branch below uses the view type and position read
        // through AppUtils.
        view.getId();
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_LOGISTICS_MENU:
                // Clearing must come first. showLogisticsInfo appends with addAll, so without it
                // tapping tab 2 after tab 1 would show both entries' records and goods together.
                clearLists();
                showLogistics(position);
                // Selection is moved after the content, so a tap on the current tab just rebuilds
                // the same entry.
                selectMenuItem(position);
                break;
            default:
                super.onClick(view);
        }
    }

    private void clearLists() {
        infoAdapter.expressList.clear();
        goodsImageAdapter.goods.clear();
        infoAdapter.notifyDataSetChanged();
        goodsImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // The dialog opened in requestLogistics is closed on any successful reply, before the
        // action is dispatched.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (HttpAction.fromOrdinal(what)) {
            case HTTP_LOGISTICS_LIST:
                logisticsModel = JsonParser.fromJson(response, Model.class);
                // A code of 0 counts as success; any other code shows the server's message and
                // ends the request.
                if (logisticsModel.code == 0) {
                    // An empty data list leaves the menu empty and shows a no-logistics toast, so
                    // showLogistics(0) is never reached without entries.
                    if (AppUtils.isEmpty(logisticsModel.data)) {
                        onRequestFinish();
                        ButtonUtils.ToastUtil.show(getActivity(), "暂无物流信息");
                        return;
                    }

                    // Each returned entry gives one tab label numbered from 1, e.g. three entries
                    // give labels ending in (1), (2) and (3).
                    int sizes = logisticsModel.data.size();
                    for (int i = 0; i < sizes; i++) {
                        OrderLogisticsMenuModel orderLogisticsMenuModel = new OrderLogisticsMenuModel();
                        orderLogisticsMenuModel.menu = "发货单物流(" + (i + 1) + ")";
                        menuItems.add(orderLogisticsMenuModel);

                        LogisticsDataModel logisticsData = logisticsModel.data.get(i);
                        logisticsDataList.add(logisticsData);

                    }

                    // The menu is filled before entry 0 is shown; fillMenu also marks tab 0 as
                    // selected, which matches the shown entry.
                    fillMenu();
                    showLogistics(0);

                } else {
                    ButtonUtils.ToastUtil.show(getActivity(), logisticsModel.message);
                    onRequestFinish();
                }

                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    /**
     * Reads the entry at position and decides which labels and rows to show. is_logistics "0" with
     * shipping_code "ZXPS" hides the company row and uses delivery_sn for both numbers. Any other
     * "0" case shows the company row with express_sn as the waybill. "1" hides the company row and
     * picks the type label from shipping_type "1" or "2". Any other value shows nothing new, and
     * the lists stay as clearLists left them.
     */
    private void showLogistics(int position) {
        String error = logisticsDataList.get(position).error;
        String is_logistics = logisticsDataList.get(position).is_logistics;
        String shipping_type = logisticsDataList.get(position).shipping_type;
        String shipping_code = logisticsDataList.get(position).shipping_code;
        String shipping_name = logisticsDataList.get(position).shipping_name;
        String delivery_sn = logisticsDataList.get(position).delivery_sn;
        String express_sn = logisticsDataList.get(position).express_sn;

        // Tracking records stay null unless error is "0", and a null list makes showLogisticsInfo
        // show the no-info text.
        List<ExpressModel> expressModel = null;
        if (error.equals("0")) {//查询清晰的情况下才会有值 ,0：正确，1：错误
            expressModel = logisticsDataList.get(position).content.list;

        }

        List<OrderGoodsModel> orderGoodsModel = logisticsDataList.get(position).goods_list;

        // An empty is_logistics stops here, so no labels, tracking records or goods are shown for
        // that entry.
        if (AppUtils.isEmptyText(is_logistics)) {
            return;
        }

        if (is_logistics.equals("0")) {//0:第三方物流,1:普通物流
            if (shipping_code.equals("ZXPS")) {//门店自行配送,没有物流公司和物流单号,只显示物流单号
                setCompanyRowVisible(false);
                // delivery_sn is passed twice, so the number and waybill fields show the same
                // value when there is no courier number.
                showLogisticsInfo("无需物流", shipping_name, delivery_sn, delivery_sn, expressModel, orderGoodsModel);

            } else {//显示物流公司和物流单号
                setCompanyRowVisible(true);
                showLogisticsInfo("第三方物流", shipping_name, delivery_sn, express_sn, expressModel, orderGoodsModel);
            }
        } else if (is_logistics.equals("1")) {//隐藏物流公司和物流单号列,显示物流单号
            setCompanyRowVisible(false);
            // Only shipping_type "1" and "2" update the view; any other value leaves the previous
            // labels on screen.
            if (shipping_type.equals("1")) {
                showLogisticsInfo("物流指派", shipping_name, delivery_sn, delivery_sn, expressModel, orderGoodsModel);
            } else if (shipping_type.equals("2")) {
                showLogisticsInfo("物流众包", shipping_name, delivery_sn, delivery_sn, expressModel, orderGoodsModel);
            }
        }


    }

    /**
     * menuAdapter.menus receives the same model objects that menuItems holds, so later setSelect
     * calls on menuItems show up in the adapter after a notify.
     */
    private void fillMenu() {
        if (!AppUtils.isEmpty(menuItems)) {
            menuAdapter.menus.addAll(menuItems);
            menuItems.get(0).setSelect(true);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears every mark and then sets only the tapped one, so exactly one tab is marked after a
     * valid tap.
     */
    private void selectMenuItem(int position) {
        for (int i = 0; i < menuItems.size(); i++) {
            menuItems.get(i).setSelect(false);
        }

        menuItems.get(position).setSelect(true);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the four text rows, then fills the tracking and goods lists by appending; callers
     * clear the lists first when switching entries.
     */
    private void showLogisticsInfo(String type, String company, String num, String waybillValue, List<ExpressModel> expressModel, List<OrderGoodsModel> orderGoodsModel) {
        mTypeValue.setText(type);
        mCompanyValue.setText(company);
        mNumValue.setText(num);
        mWayBillValue.setText(waybillValue);

        // An empty or null record list hides the tracking list and shows the placeholder text
        // instead.
        if (AppUtils.isEmpty(expressModel)) {
            mNoLogisticsInfo.setVisibility(View.VISIBLE);
            mInfoRecyclerView.setVisibility(View.GONE);
        } else {
            mNoLogisticsInfo.setVisibility(View.GONE);
            mInfoRecyclerView.setVisibility(View.VISIBLE);
            infoAdapter.expressList.addAll(expressModel);
            // The reverse runs on the adapter's list, which clearLists has already emptied, so it
            // holds only this entry's records. Records [a, b, c] are shown as [c, b, a]; the
            // source list keeps its order.
            Collections.reverse(infoAdapter.expressList);
            infoAdapter.notifyDataSetChanged();
        }


        // With no goods the grid keeps whatever it held, which after clearLists is empty.
        if (!AppUtils.isEmpty(orderGoodsModel)) {
            goodsImageAdapter.goods.addAll(orderGoodsModel);
            goodsImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The company row and the number row are always shown or hidden together.
     */
    private void setCompanyRowVisible(boolean visible) {
        if (visible) {
            mConmanyRelativeLayout.setVisibility(View.VISIBLE);
            mNumRelativeLayout.setVisibility(View.VISIBLE);

        } else {
            mConmanyRelativeLayout.setVisibility(View.GONE);
            mNumRelativeLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Opens the progress dialog that onRequestSucceed closes, and posts with the action code that
     * routes the reply to the HTTP_LOGISTICS_LIST case.
     */
    private void requestLogistics() {
        progressDialog.show();
        HttpRequest request = new HttpRequest("http://seller.example/trade/order/express", HttpAction.HTTP_LOGISTICS_LIST.getCode(), RequestMethod.POST);

        // Delivery notes are queried by did and orders by id. Any other type string sends neither,
        // only the unkey field.
        if (orderLogisticsType.equals("invoice")) {
            request.add("did", deliveryId);
        } else if (orderLogisticsType.equals("order")) {
            request.add("id", orderId);
        }

        request.add("unkey", "1");
        addRequest(request);
    }

}
