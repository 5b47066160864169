/*
 * Shows delivery records in the order list screen. The adapter hooks build an
 * OrderShippingAdapter, the presenter hook builds an OrderTabPresenter, and pages are fetched
 * through deliveryList. Row clicks are dispatched by ViewType and mostly read the OrderInfoModel
 * at the clicked position to open detail, shipping or waybill screens keyed by delivery_id.
 * Cancelling first asks for confirmation and sends cancelDelivery when onEventResult returns the
 * cancel code. Search reloads in place inside InvoiceListSearchActivity and otherwise opens that
 * activity with the keyword.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.InvoiceDetailActivity;
import com.quatevex.yishopseller.Activity.InvoiceListSearchActivity;
import com.quatevex.yishopseller.Activity.InvoiceToDeliveryActivity;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Adapter.OrderListAdapter;
import com.quatevex.yishopseller.Adapter.OrderShippingAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.app.OrderButtonHelper;
import com.quatevex.yishopseller.listener.ListCallback;
import com.quatevex.yishopseller.order.OrderListPresenter;
import com.quatevex.yishopseller.order.OrderTabPresenter;

public class InvoiceListFragment extends OrderListFragment {

    /**
     * Both adapter hooks call createListAdapter, and each call returns a new OrderShippingAdapter.
     */
    @Override
    protected OrderListAdapter createOrderAdapter() {
        return createListAdapter();
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return createTabPresenter();
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        return createListAdapter();
    }

    /**
     * status and canceled go into the arguments under KEY_STATUS and KEY_ALARM. The tab listener
     * is set on the instance and is not stored in the Bundle.
     */
    public static InvoiceListFragment newInstance(String status, boolean canceled, ListCallback statusListenerTab) {
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.setTabListener(statusListenerTab);
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_STATUS.getKey(), status);
        bundle.putBoolean(ExtraKey.KEY_ALARM.getKey(), canceled);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every handler below indexes adapter items with the position.
     */
    @Override
    protected void onViewClick(ViewType viewType, int position) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                openInvoiceDetail(position);
                break;
            case VIEW_TYPE_INVOICE_CANCEL://作废发票
                showInvoiceCancelConfirm(position);
                break;
            case VIEW_TYPE_TO_DELIVERY://开始配送
                navigateToAssign(position);
                break;
            case VIEW_TYPE_INVOICE_EDIT_WAYBILL:
                openEditWaybill(position);
                break;
            case VIEW_TYPE_SEARCH://搜索
                onSearch();
                break;
        }
    }
    private void showInvoiceCancelConfirm(int position) {
        showItemConfirmDialog(R.string.invoiceCancelTip, ViewType.VIEW_TYPE_INVOICE_CANCEL.toCode(), position);
    }

    private void navigateToAssign(int position) { //开始配送
        // Items are held untyped and cast here. The shipping screen is opened with delivery_id,
        // not an order id.
        OrderInfoModel order = (OrderInfoModel) adapter.getItems().get(position);
        OrderButtonHelper.openClassWithId(InvoiceToDeliveryActivity.class, getActivity(), order.delivery_id);
    }

    @Override
    public boolean onSearch() {

        boolean flag = true;
        String searchValue = String.valueOf(searchKeyEditText.getText().toString());
        // A blank keyword only shows a toast and returns false; nothing is requested or opened.
        if (AppUtils.isEmptyText(searchValue)) {
            showToast("请填写关键字后进行搜索");
            flag = false;
        } else {
            if (getActivity() instanceof InvoiceListSearchActivity) {
                // Old rows are cleared first so the results replace them. Page 1 is requested with
                // an empty status, the keyword and canceled set to true.
                adapter.getItems().clear();
                requestOrderList(1, "", searchValue, true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(ExtraKey.KEY_SEARCH_KEY.getKey(), searchValue);
                openActivityWithBundle(InvoiceListSearchActivity.class, bundle);
            }
        }
        // Returns true both when results are reloaded here and when the search activity is opened.
        return flag;
    }
    private void openEditWaybill(int position) {
        // Passes the delivery id, carrier name and waybill number so the waybill editor opens
        // pre-filled for this row.
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        OrderButtonHelper.openEditWaybill(getActivity(), orderInfoModel.delivery_id, orderInfoModel.shipping_name, orderInfoModel.express_sn);
    }

    @Override
    public void onEventResult(int viewStatus, int position, int itemViewStatus) {
        super.onEventResult(viewStatus, position, itemViewStatus);
        switch (ViewType.fromCode(viewStatus)) {
            case VIEW_TYPE_INVOICE_CANCEL:
                // position is the one handed to showItemConfirmDialog. The item must still
                // sit at that index when the confirmation returns.
                OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
                // Cancels by the row's delivery_id through the presenter's data manager.
                requestWithNetworkCheck(presenter.getDataManager().cancelDelivery(orderInfoModel.delivery_id));
                break;
        }
    }

    private void openInvoiceDetail(int position) {
        OrderInfoModel model = (OrderInfoModel) adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        // The detail activity receives delivery_id under KEY_ID, which InvoiceDetailFragment then
        // uses as its id.
        bundle.putString(ExtraKey.KEY_ID.getKey(), model.delivery_id);
        openActivityWithBundle(InvoiceDetailActivity.class, bundle);
    }

    @Override
    protected void requestOrderList(int page, String status, String searchValue, boolean canceled) {
        // Every list load, including search, goes through deliveryList, so subclasses inherit the
        // delivery endpoint.
        requestWithNetworkCheck(presenter.getDataManager().deliveryList(page, status, searchValue, canceled));
    }

    /**
     * A protected factory, so a subclass can swap the presenter without overriding
     * createPresenter.
     */
    protected OrderTabPresenter createTabPresenter() {
        return new OrderTabPresenter();
    }

    protected OrderShippingAdapter createListAdapter() {
        return new OrderShippingAdapter();
    }

    @Override
    public void showEmpty() {
        // The empty view gets its subtitle and image before it is shown, so they appear on the
        // first display.
        mRecyclerView.setEmptySubtitle(R.string.emptyList);
        mRecyclerView.setEmptyImage(R.mipmap.bg_empty_list);
        mRecyclerView.showEmptyView();
    }
}
