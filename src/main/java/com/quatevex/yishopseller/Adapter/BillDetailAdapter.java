/*
 * Shows a bill detail list on top of LoadMoreAdapter's footer handling, adding view type 1004 for
 * a BillDetailTopModel summary row. getItemViewType decides each row's type from the class of the
 * object in getItems(). onCreateViewHolder inflates the matching layout for that type.
 * LoadMoreAdapter.onBindViewHolder handles the footers and hands every other row to
 * bindItemViewHolder, which picks the top or list binding. Rows of type 1003 are expected to be
 * BillListModel, and their "look detail" taps go to the listener given through setClickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.BillDetailListViewHolder;
import com.quatevex.yishopseller.ViewHolder.BillDetailTopViewHolder;
import com.quatevex.yishopseller.ViewModel.BillDetail.BillDetailTopModel;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.constant.ViewType;

//条目类型 1004 为账单详情头部
public class BillDetailAdapter extends LoadMoreAdapter {
    /**
     * This replaces the parent's switch so that 1004 gets its own layout. 1001 and 1002 still
     * share the footer, and every other type falls back to the bill list row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1001:
            case 1002:
                viewHolder = createFooterViewHolder(parent);
                break;
            case 1004:
                viewHolder = createBillDetailTopViewHolder(parent);
                break;
            default:
                viewHolder = createViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder createBillDetailTopViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_bill_detail_top, parent, false);
        return new BillDetailTopViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_bill_detail_list, parent, false);
        return new BillDetailListViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only non-footer types reach this method. Any type other than 1004 is cast to
        // BillDetailListViewHolder, so the item must be a BillListModel.
        switch (getItemViewType(position)) {
            case 1004:
                bindBillDetailTop((BillDetailTopViewHolder) holder, position);
                break;
            default:
                bindBillDetailList((BillDetailListViewHolder) holder, position);
                break;
        }
    }

    private void bindBillDetailTop(BillDetailTopViewHolder holder, int position) {
        BillDetailTopModel model = (BillDetailTopModel) getItems().get(position);
        holder.shopMoneyTextView.setText("￥" + AppUtils.formatPrice(model.stageMoney));
        holder.orderCountTextView.setText(model.orderCount);
        holder.orderTimeTextView.setText(model.orderTime);
        holder.shopNameTextView.setText(model.shopName);
        holder.siteNameTextView.setText(model.siteName);
    }

    private void bindBillDetailList(BillDetailListViewHolder holder, int position) {
        BillListModel model = (BillListModel) getItems().get(position);
        holder.timeTextView.setText(AppUtils.formatDateDot(model.send_bill));
        holder.totalAmountTextView.setText("￥" + AppUtils.formatPrice(model.shop_money));
        holder.payTypeTextView.setText(getPayTypeText(model.is_cod));
        // is_cod "0" is online payment, which shows order_amount; any other value, such as "1" for
        // cash on delivery, shows goods_amount instead.
        if (model.is_cod.equals("0")) {
            holder.orderAmountTextView.setText("+" + model.order_amount);
        } else {
            holder.orderAmountTextView.setText("+" + model.goods_amount);
        }
        // The sign prefixes are fixed text. Activity money and shipping fee are always shown with
        // "+", and system and site money are always shown with "-", whatever the raw values are.
        holder.activityMoneyTextView.setText("+" + model.activity_money);
        holder.shippingFeeTextView.setText("+" + model.shipping_fee);
        holder.systemMoneyTextView.setText("-" + model.system_money);
        holder.siteMoneyTextView.setText("-" + model.site_money);
        // The shared listener is told that this view is a check action and which position it
        // belongs to, so it can open that bill's detail.
        holder.lookDetailTextView.setOnClickListener(clickListener);
        AppUtils.setViewStatus(holder.lookDetailTextView, ViewType.VIEW_TYPE_CHECK);
        AppUtils.setViewPosition(holder.lookDetailTextView, position);
    }

    //支付方式
    private String getPayTypeText(String payType) {
        // Returns null for any value other than "0" or "1", and equals throws if payType is null.
        String text = null;
        if (payType.equals("0")) {
            text = "线上付款";
        } else if (payType.equals("1")) {
            text = "货到付款";
        }
        return text;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in the same order as the parent's, with the top model tested before the
        // 1003 fallback. For example, a BillDetailTopModel at position 0 yields 1004, and a
        // BillListModel after it yields 1003.
        Object obj = getItems().get(position);
        int viewType = 0;
        if (obj instanceof ViewModelLoading) {
            viewType = 1002;
        } else if (obj instanceof ViewModelNoMore) {
            viewType = 1001;
        } else if (obj instanceof BillDetailTopModel) {
            viewType = 1004;
        } else {
            viewType = 1003;
        }
        return viewType;

    }
}
