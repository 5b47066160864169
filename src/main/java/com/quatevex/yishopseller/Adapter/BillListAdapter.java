/*
 * Binds one billing-period row per BillListModel inside the LoadMoreAdapter base, which supplies
 * getItems() and the shared clickListener. createViewHolder inflates item_bill_list.
 * bindItemViewHolder fills in the date range, the settlement status and the money breakdown. It
 * then gives the detail link to the outside listener, along with its view type and position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.BillListViewHolder;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.constant.ViewType;

public class BillListAdapter extends LoadMoreAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_list, parent, false);
        return new BillListViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillListViewHolder viewHolder = (BillListViewHolder) holder;
        // Elements of getItems() are cast to BillListModel, so any other element type fails here
        // with a ClassCastException.
        BillListModel model = (BillListModel) this.getItems().get(position);
        // Each date goes through AppUtils.formatDateDot, and the two are joined with a hyphen into
        // one start-end range.
        viewHolder.timeTextView.setText(AppUtils.formatDateDot(model.start_date) + "-" + AppUtils.formatDateDot(model.end_date));

        setStatusText(viewHolder.settledStatusTextView, model.shop_status);

        // Only the total amount goes through valueOrZero, so an empty or null shop_money shows as
        // the currency sign followed by 0. The other amounts are concatenated as they are, each
        // behind a fixed plus or minus sign.
        viewHolder.totalAmountTextView.setText("￥" + valueOrZero(model.shop_money));
        viewHolder.orderAccountTextView.setText("共" + model.order_count + "笔");
        viewHolder.orderAmountTextView.setText("+" + model.order_amount);
        viewHolder.activityMoneyTextView.setText("+" + model.activity_money);
        viewHolder.shippingFeeTextView.setText("+" + model.shipping_fee);
        viewHolder.systemMoneyTextView.setText("-" + model.system_money);
        viewHolder.siteMoneyTextView.setText("-" + model.site_money);

        // The detail link gets ViewType.VIEW_TYPE_CHECK and the row position through AppUtils and
        // shares the one clickListener with every other row, so no listener object is created per
        // row.
        viewHolder.lookDetailTextView.setOnClickListener(clickListener);
        AppUtils.setViewStatus(viewHolder.lookDetailTextView, ViewType.VIEW_TYPE_CHECK);
        AppUtils.setViewPosition(viewHolder.lookDetailTextView, position);
    }

    /**
     * Returns "0" for null or empty input and returns any other input unchanged; for example,
     * "12.50" stays "12.50".
     */
    private String valueOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }

        return value;
    }


    /**
     * Maps shop_status to one of four fixed labels. Null, empty or "0" gets orange text on an
     * orange background, while "1", "2" and any other value, such as "3" or "x", get dark green.
     * The empty check comes first, so equals is never called on null.
     */
    private void setStatusText(TextView settledStatusTextView, String shop_status) {
        if (TextUtils.isEmpty(shop_status) || shop_status.equals("0")) {
            settledStatusTextView.setText("未出账");
            settledStatusTextView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.orangeButton));
            settledStatusTextView.setBackgroundResource(R.drawable.shape_rect_orange);
        } else if (shop_status.equals("1")) {
            settledStatusTextView.setText("已出账");
            settledStatusTextView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.darkGreen));
            settledStatusTextView.setBackgroundResource(R.drawable.shape_rect_dark_green);
        } else if (shop_status.equals("2")) {
            settledStatusTextView.setText("已出账，待结算");
            settledStatusTextView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.darkGreen));
            settledStatusTextView.setBackgroundResource(R.drawable.shape_rect_dark_green);
        } else {
            settledStatusTextView.setText("已出账，已转入余额");
            settledStatusTextView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.darkGreen));
            settledStatusTextView.setBackgroundResource(R.drawable.shape_rect_dark_green);
        }
    }

}
