/*
 * Shows a paged list of LocalLiveOrderModel records as order-statistics rows, using
 * LoadMoreAdapter for the item list and its end-of-list text. Adjacent orders with the same order
 * date form a group: the first row of a group shows a summary header, and the other rows in the
 * group hide it. Each row's pay time is parsed into a date label and a time label; in "week" mode
 * the date label also gets a weekday. The right-hand label shows either the order code or a masked
 * user name, chosen by displayType. Taps go to the shared itemClickListener, and the row position
 * is stored on the view through AppUtils.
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
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StatisticsOrderListAdapter extends LoadMoreAdapter {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Calendar numbers Sunday as 1, so Sunday comes
     * first here.
     */
    private static final String[] WEEK_NAMES = new String[]{"周日", "周一",
            "周二", "周三", "周四", "周五", "周六"};
    /**
     * Read on every bind, so a listener set later reaches only the rows bound after that. If it is
     * null, the row gets no click handler.
     */
    public View.OnClickListener itemClickListener;
    private Context context;
    /**
     * Only the value "week" changes the output, by adding a weekday after the date.
     */
    private String dateMode;
    private int displayType;  //1  显示订单号 2显示会员号
    /**
     * The value 6 selects the refund label for group headers; any other value uses the order-count
     * label.
     */
    private int orderType;

    public StatisticsOrderListAdapter(String dateMode, int displayType, int orderType) {
        this.displayType = displayType;
        this.orderType = orderType;
        this.dateMode = dateMode;
    }

    @Override
    protected String getNoMoreText() {
        return "以上是全部订单记录";
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_statistics, parent, false);
        return new OrderItemHolder(view);
    }

    /**
     * Each item is compared only with the one before it, so equal dates start one group only when
     * they are adjacent. An empty date always starts a new group. For example, dates A, A, B,
     * empty, empty put headers at positions 0, 2, 3 and 4.
     */
    private boolean isNewDateGroup(int position) {
        boolean isNew;
        if (position == 0) {
            isNew = true;
        } else {
            LocalLiveOrderModel orderModel = (LocalLiveOrderModel) getItems().get(position);
            LocalLiveOrderModel previousOrder = (LocalLiveOrderModel) getItems().get(position - 1);

            isNew = TextUtils.isEmpty(orderModel.getOrderDate()) || !orderModel.getOrderDate().equals(previousOrder.getOrderDate());
        }
        return isNew;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        OrderItemHolder holder = (OrderItemHolder) viewHolder;
        LocalLiveOrderModel orderModel = (LocalLiveOrderModel) getItems().get(position);

        String userName = orderModel.getUserName();

        // Visibility is set in both branches because holders are recycled; otherwise a header left
        // visible from an earlier row could show in the middle of a group.
        if (isNewDateGroup(position)) {
            holder.statisticsLayout.setVisibility(View.VISIBLE);
            switch (orderType) {
                case 6:
                    holder.statisticsDesc.setText("退款订单");
                    break;
                default:
                    holder.statisticsDesc.setText("订单数");
                    break;
            }

        } else {
            holder.statisticsLayout.setVisibility(View.GONE);
        }

        // If the pay time is null or doesn't match the pattern, parse throws and is caught here.
        // dateTime and payedTime are then cleared so a recycled holder shows no earlier order's text.
        try {
            SimpleDateFormat payTimeParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date payTime = payTimeParser.parse(orderModel.getPayTime());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

            // 获取日历实例
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(payTime);
            // DAY_OF_WEEK runs from 1 to 7, so subtracting one gives an index from 0 to 6. For
            // example, a Sunday pay time gives 1, which selects index 0 and appends 周日 after the
            // date.
            if ("week".equals(dateMode)) {
                holder.dateTime.setText(dateFormat.format(payTime) + " " + WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            } else {
                holder.dateTime.setText(dateFormat.format(payTime));
            }

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            holder.payedTime.setText(timeFormat.format(payTime));

        } catch (Exception e) {
            e.printStackTrace();
            holder.dateTime.setText("");
            holder.payedTime.setText("");
        }
        // The header count and total are set on every row, even when the header is hidden, and
        // they come from this row's own model.
        holder.totalCount.setText(orderModel.getOrderCount());
        holder.totalMoney.setText("￥" + orderModel.getTotalAmount());
        // Display type 2 shows the masked user name; any other value shows the order code.
        switch (displayType) {
            case 2:
                StringBuffer buffer = new StringBuffer();
                // Only the first two and last two characters are kept, so abcdefg becomes
                // ab****fg. A three-character name repeats its middle character (abc becomes
                // ab****bc). A name that is empty, null or two characters or shorter leaves the
                // label empty.
                if (!TextUtils.isEmpty(userName) && userName.length() > 2) {
                    buffer.append(userName.substring(0, 2)).append("****").append(userName.substring(userName.length() - 2, userName.length()));
                }
                holder.userName.setText(buffer.toString());
                break;
            default:
                holder.userName.setText(orderModel.getOrderCode());
                break;
        }
        // The stored status and position let the one shared listener tell rows apart. The position
        // is stored again on every bind because a recycled holder may now show a different row.
        holder.itemLayout.setOnClickListener(itemClickListener);
        AppUtils.setViewStatus(holder.itemLayout, ViewType.VIEW_TYPE_ITEM_CLICK);
        AppUtils.setViewPosition(holder.itemLayout, position);
        holder.money.setText("￥" + orderModel.getPayAmount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Holds one row's views; ButterKnife fills them in the constructor. The holder is also set as
     * the row view's tag, so code that has only the view can get back to the holder.
     */
    class OrderItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dateTime)
        TextView dateTime;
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
        @Bind(R.id.statisticsDesc)
        TextView statisticsDesc;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
