/*
 * Lists takeout orders in a load-more list: each row shows the order code, a status label, the
 * paid total and a nested list of its goods. statusText maps order and shipping status codes to
 * that label and is shared with the order detail page. Each bind builds a fresh goods adapter
 * carrying the order ID and the click listener, so taps on the row or on a goods line can report
 * the same order through onOrderClick.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;

/**
 * 外卖订单: one row per order with its goods; tapping the row or a goods line opens the order.
 */
public class TakeoutOrderListAdapter extends LoadMoreAdapter {

    public interface OrderActionListener {
        void onOrderClick(String orderId);
    }

    /**
     * Read when a row is tapped, so a listener set after binding still gets row taps; each goods
     * adapter keeps the listener present at its bind.
     */
    private OrderActionListener listener;

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * orderStatus 1 unpaid, 2 paid (then shippingStatus 0 to accept, 1 to ship, 2 on the way or
     * waiting for pickup), 3 to review, 4 refunding, 5 done, 6 refunded, 7 cancelled.
     */
    public static String statusText(LocalLiveOrderModel order) {
        switch (order.getOrderStatus()) {
            case 1:
                return "待付款";
            case 2:
                // A null shipping status, 0 and any value other than 1 or 2 all fall through to
                // 待接单.
                Integer shipping = order.getShippingStatus();
                if (shipping != null && shipping == 1) {
                    return "待发货";
                }
                if (shipping != null && shipping == 2) {
                    return "配送中/待自提";
                }
                return "待接单";
            case 3:
                return "待评价";
            case 4:
                return "退款中";
            case 5:
                return "已完成";
            case 6:
                return "已退款";
            case 7:
                return "已取消";
            // Unknown order status codes show an empty label.
            default:
                return "";
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeout_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderHolder holder = (OrderHolder) viewHolder;
        // Items of this adapter must be LocalLiveOrderModel; any other type fails the cast.
        final LocalLiveOrderModel order = (LocalLiveOrderModel) getItems().get(position);
        holder.orderCode.setText("订单号：" + order.getOrderCode());
        holder.orderStatus.setText(statusText(order));
        holder.orderAmount.setText("合计：￥" + order.getPayAmount());

        // A new goods adapter on every bind, so a recycled row never keeps the previous order's
        // goods; with no goods list the nested list is empty.
        TakeoutOrderGoodsAdapter goodsAdapter = new TakeoutOrderGoodsAdapter();
        if (order.getGoodsList() != null) {
            goodsAdapter.goods.addAll(order.getGoodsList());
        }
        goodsAdapter.setOrderId(order.getOrderId());
        // Lets a tap on a goods line report this order too.
        goodsAdapter.setOrderListener(listener);
        holder.goodsList.setAdapter(goodsAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setListener is called does nothing.
                if (listener != null) {
                    listener.onOrderClick(order.getOrderId());
                }
            }
        });
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView orderCode;
        final TextView orderStatus;
        final TextView orderAmount;
        final RecyclerView goodsList;

        OrderHolder(View itemView) {
            super(itemView);
            orderCode = (TextView) itemView.findViewById(R.id.takeout_order_code);
            orderStatus = (TextView) itemView.findViewById(R.id.takeout_order_status);
            orderAmount = (TextView) itemView.findViewById(R.id.takeout_order_amount);
            goodsList = (RecyclerView) itemView.findViewById(R.id.takeout_order_goods);
            // Set once per holder; each bind only swaps the adapter.
            goodsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
