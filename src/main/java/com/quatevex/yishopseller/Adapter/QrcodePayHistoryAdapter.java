/*
 * Shows payment orders from a paged list, one row per order, with a date summary block on the
 * first row of each run of equal order dates. Adapter positions match list indexes directly, with
 * no header offset. Each bind masks the payer's name and splits the pay time into a date text and
 * a time text. It also fills the count and money fields. Each row layout gets the public
 * onItemClickListener, plus a click status and its position through AppUtils.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QrcodePayHistoryAdapter extends LoadMoreAdapter {

    public View.OnClickListener onItemClickListener;
    private Context context;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_statistics, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    protected String getNoMoreText() {
        // Replaces the base adapter's end-of-list text with a note that only recent records are
        // listed.
        return "只展示近30天记录，更多记录请查询";
    }

    /**
     * Compares only adjacent items, so the list must be ordered by date for groups to be
     * contiguous. For example, with dates A, A, B, A, groups start at positions 0, 2 and 3.
     */
    private boolean isNewDateGroup(int position){
        if (position == 0) return true;

        LocalLiveOrderModel item = (LocalLiveOrderModel)getItems().get(position);
        LocalLiveOrderModel lastItem = (LocalLiveOrderModel)getItems().get(position-1);

        // A missing or empty order date always starts a new group, so undated items each get their
        // own summary block.
        return  TextUtils.isEmpty(item.getOrderDate()) || !item.getOrderDate().equals(lastItem.getOrderDate());
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderItemHolder holder = (OrderItemHolder) viewHolder;
        LocalLiveOrderModel orderModel = (LocalLiveOrderModel) getItems().get(position);
        String realName = orderModel.getUserName();
        StringBuffer userNameString = new StringBuffer();

        // Both branches set visibility because holders are recycled; otherwise a reused row could
        // keep a stale summary.
        if (isNewDateGroup(position)){
            holder.statisticsLayout.setVisibility(View.VISIBLE);
        }else {
            holder.statisticsLayout.setVisibility(View.GONE);
        }

        // Keeps the first two and last two characters around four asterisks, so "abcdef" becomes
        // "ab****ef". A name of two or fewer characters leaves the name view empty. For three
        // characters the ends overlap: "abc" becomes "ab****bc".
        if (!TextUtils.isEmpty(realName) && realName.length() > 2) {
            userNameString.append(realName.substring(0, 2)).append("****").append(realName.substring(realName.length() - 2, realName.length()));
        }

        // Pay time must be in "yyyy-MM-dd HH:mm:ss" format. If parsing fails, the stack trace is
        // printed and both date views are cleared.
        try{
            SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = df.parse(orderModel.getPayTime());
            holder.dateTime.setText(dateFormat.format(date));
            // The same parsed date is formatted a second time to give the time-of-day text.
            dateFormat = new SimpleDateFormat("HH:mm:ss");
            holder.payedTime.setText(dateFormat.format(date));
        }catch (Exception e){
            e.printStackTrace();
            holder.dateTime.setText("");
            holder.payedTime.setText("");
        }

        holder.totalCount.setText(orderModel.getOrderCount());
        holder.totalMoney.setText("￥" + orderModel.getTotalAmount());
        holder.userName.setText(userNameString.toString());
        // Rows bound before onItemClickListener is assigned keep whatever listener it held at that
        // time, possibly null.
        holder.itemLayout.setOnClickListener(onItemClickListener);
        AppUtils.setViewStatus(holder.itemLayout, ViewType.VIEW_TYPE_ITEM_CLICK);
        // The row's list position is stored on the view, because one shared listener serves all
        // rows.
        AppUtils.setViewPosition(holder.itemLayout, position);
        holder.money.setText("￥" + orderModel.getPayAmount());




    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    class OrderItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dateTime)
        TextView dateTime;
        @Bind(R.id.statisticsDesc)
        TextView statisticsDesc;
        @Bind(R.id.totalCount)
        TextView totalCount;
        @Bind(R.id.totalMoney)
        TextView totalMoney;
        @Bind(R.id.statisticsLayout)
        LinearLayout statisticsLayout;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.payedTime)
        TextView payedTime;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.itemLayout)
        RelativeLayout itemLayout;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
