/*
 * Shows the entries of one bill as a paged list. The arguments give the shop id, group time and
 * type, and each page request passes them with the page index to the presenter's manager; the
 * resulting request goes through handleResult. Responses are handed to the presenter, and tapping
 * an entry's check view opens order details for that entry's order id.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.OrderDetailActivity;
import com.quatevex.yishopseller.Adapter.BillDetailAdapter;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.view.PageView;
import com.quatevex.yishopseller.order.BillDetailPresenter;

/**
 * 账单明细
 */
public class BillDetailFragment extends BaseDataListFragment implements PageView {

    // 账单明细-控制器
    private BillDetailPresenter presenter;
    /**
     * Filled from the arguments in onCreate; they stay null when there are none and are sent
     * unchanged with every page.
     */
    private String shopId, groupTime, type;

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createBillAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 账单明细
        layoutId = R.layout.fragment_bill_detail;

        // 响应初始化
        presenter = new BillDetailPresenter();
        // 默认读取上一个页面传递的Data
        readArguments();
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (AppUtils.isNull(arguments) || arguments.isEmpty()) {
            return;
        }
        shopId = arguments.getString(ExtraKey.KEY_SHOP_ID.getKey());
        groupTime = arguments.getString(ExtraKey.KEY_GROUP_TIME.getKey());
        type = arguments.getString(ExtraKey.KEY_TYPE.getKey());
    }

    @Override
    public void requestPage(int pageIndex, boolean bIsRuao) {
        // The request is built for the given page and then sent, or handled as offline, by
        // handleResult.
        handleResult(presenter.getManager().billDetail(pageIndex, shopId, groupTime, type, bIsRuao));
    }

    @Override
    protected void onPrepareList() {
        presenter.attachView(this);
    }

    @Override
    protected void onRelease() {
        // Clears the presenter's view before the parent's cleanup runs.
        presenter.attachView(null);
        super.onRelease();
    }

    protected BillDetailAdapter createBillAdapter() {
        return new BillDetailAdapter();
    }

    @Override
    protected void handleResponse(int action, String data) {
        presenter.handleResult(action, data);
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = AppUtils.getViewStatus(view);
        int position = AppUtils.getPosition(view);

        // Only check taps open details; other view types are ignored.
        switch (viewType) {
            case VIEW_TYPE_CHECK:
                openOrderDetail(position);
                break;
        }
    }

    /**
     * 查看该笔账单的详细信息
     */
    private void openOrderDetail(int position) {
        BillListModel billDetailModel = (BillListModel)
                ((BillDetailAdapter) adapter).getItems().get(position);

        Bundle b = new Bundle();
        b.putString(ExtraKey.KEY_ORDER_ID.getKey(), billDetailModel.order_id);
        // The order id is stored under both the order-id key and the id key, with the list type
        // set to "order".
        b.putString(ExtraKey.KEY_ID.getKey(), billDetailModel.order_id);
        b.putString(ExtraKey.KEY_LIST_TYPE.getKey(), "order");
        openActivityWithBundle(OrderDetailActivity.class, b);
    }
}
