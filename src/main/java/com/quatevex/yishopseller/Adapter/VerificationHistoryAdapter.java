/*
 * Fills verification-history rows in a load-more list, where each item is a LocalLiveOrderModel
 * whose cost code, pay amount and cost time go into one row. A per-date summary block with order
 * count and total amount is shown only on the first row of each run of equal order dates, so
 * consecutive items of one date read as a group. Row clicks all go to the public
 * itemClickListener, with the row position attached through AppUtils.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VerificationHistoryAdapter extends LoadMoreAdapter {

    private Context context;
    public View.OnClickListener itemClickListener;

    /**
     * Overrides the base's no-more text with a fixed Chinese message about the 30-day window.
     */
    @Override
    protected String getNoMoreText() {
        return "只展示近30天记录，更多记录请查询";
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_verification_history, parent, false);
        return new VerificationHistoryAdapter.OrderItemHolder(v);
    }

    /**
     * True when the row at position starts a new date group. Example: order dates A, A, B give
     * true, false, true; an item with an empty order date always counts as a new group.
     */
    private boolean isFirstOfDate(int position){
        if (position == 0) {
            return true;
        } else {
            LocalLiveOrderModel thisDate = (LocalLiveOrderModel) getItems().get(position);
            LocalLiveOrderModel lastDate = (LocalLiveOrderModel) getItems().get(position - 1);
            return TextUtils.isEmpty(thisDate.getOrderDate()) || !thisDate.getOrderDate().equals(lastDate.getOrderDate());
        }
    }

    /**
     * Casts holder and item without checks, so every item reaching here must be a
     * LocalLiveOrderModel.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        VerificationHistoryAdapter.OrderItemHolder h = (VerificationHistoryAdapter.OrderItemHolder) holder;
        LocalLiveOrderModel data = (LocalLiveOrderModel) getItems().get(position);

        if (isFirstOfDate(position)) {
            h.statisticsLayout.setVisibility(View.VISIBLE);
        } else {
            h.statisticsLayout.setVisibility(View.GONE);
        }

        // costTime must parse as "yyyy-MM-dd HH:mm:ss". If parsing fails, dateTime and costTime
        // are cleared.
        try
        {
            // Grouping uses orderDate, but the day shown in the summary comes from costTime; a
            // cost time whose clock part is 14:07:09 puts 14:07:09 in costTime and the day as
            // yyyy年MM月dd日 in dateTime.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getCostTime());

            SimpleDateFormat year = new SimpleDateFormat("yyyy年MM月dd日");
            h.dateTime.setText(year.format(date));

            SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
            h.costTime.setText(time.format(date));
        }catch (Exception e)
        {
            e.printStackTrace();
            h.dateTime.setText("");
            h.costTime.setText("");
        }
        h.totalCount.setText(data.getOrderCount());
        h.totalMoney.setText("￥" + data.getTotalAmount());
        h.costCode.setText(data.getCostCode());
        // One listener serves every row; AppUtils attaches the item-click view type and this
        // position to itemLayout, since the shared listener gets only the clicked view.
        h.itemLayout.setOnClickListener(itemClickListener);
        AppUtils.setViewStatus(h.itemLayout, ViewType.VIEW_TYPE_ITEM_CLICK);
        AppUtils.setViewPosition(h.itemLayout, position);
        h.money.setText("￥" + data.getPayAmount());
    }

    /**
     * Adds no rows beyond the base count, unlike the search adapter, which adds a header row.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    class OrderItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dateTime)
        TextView dateTime;
        @Bind(R.id.totalCount)
        TextView totalCount;
        @Bind(R.id.totalMoney)
        TextView totalMoney;
        @Bind(R.id.statisticsLayout)
        LinearLayout statisticsLayout;
        @Bind(R.id.costCode)
        TextView costCode;
        @Bind(R.id.costTime)
        TextView costTime;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.itemLayout)
        LinearLayout itemLayout;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
