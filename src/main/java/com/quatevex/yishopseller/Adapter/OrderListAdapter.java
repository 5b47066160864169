/*
 * Binds order rows for a paged list built on `LoadMoreAdapter`. For each order,
 * `bindItemViewHolder` first clears the four action buttons. It then fills the number and status,
 * a nested goods list, the amount paid, the shipping fee and the buttons, and finally tags the
 * whole row for the inherited `clickListener`. `orderListener` and `clickListener` are handed down
 * to each nested `OrderGoodsAdapter`, so taps inside the goods list reach the same handlers as the
 * outer row.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderViewHolder;
import com.quatevex.yishopseller.app.OrderButtonHelper;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.listener.TextCallback;

public class OrderListAdapter extends LoadMoreAdapter {

    /**
     * Read only when a row's goods list is bound. Set it before rows appear, or the nested
     * adapters built earlier keep the old value.
     */
    private TextCallback orderListener;

    public void setOrderListener(TextCallback listener) {
        orderListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);

        return new OrderViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrderViewHolder viewHolder = (OrderViewHolder) holder;

        OrderInfoModel orderInfoModel = (OrderInfoModel) getItems().get(position);

        // When `AppUtils.isEmpty` reports the model empty, nothing is bound, so a recycled holder
        // keeps whatever it showed before.
        if (AppUtils.isEmpty(orderInfoModel) != true) {

            /**
             * 清除按钮的数据
             */
            viewHolder.firstTextView.setText("");
            // Holders are recycled, and `bindButtons` only touches as many buttons as the order
            // has. Clearing all four first stops buttons from a previous order showing through.
            viewHolder.firstTextView.setVisibility(View.GONE);
            viewHolder.secondTextView.setText("");
            viewHolder.secondTextView.setVisibility(View.GONE);
            viewHolder.thirdTextView.setText("");
            viewHolder.thirdTextView.setVisibility(View.GONE);
            viewHolder.fourthTextView.setText("");
            viewHolder.fourthTextView.setVisibility(View.GONE);


            /**
             * 设置订单编号
             */
            bindOrderNumber(viewHolder, orderInfoModel);


            /**
             * 设置商品
             */
            bindGoodsList(viewHolder, orderInfoModel, position);


            /**
             * 设置实付款
             */
            bindMoney(viewHolder, orderInfoModel);


            /**
             * 设置运费
             */
            bindShippingFee(viewHolder, orderInfoModel);

            /**
             * 设置按钮
             */
            bindButtons(viewHolder, orderInfoModel, position);


            // The row is tagged `VIEW_TYPE_ITEM` with its position, so the shared listener can
            // tell a row tap from a button tap.
            viewHolder.itemView.setOnClickListener(clickListener);
            AppUtils.setViewStatus(holder.itemView, ViewType.VIEW_TYPE_ITEM);
            AppUtils.setViewPosition(holder.itemView, position);
        }
    }

    /**
     * 设置按钮
     */
    protected void bindButtons(OrderViewHolder viewHolder, OrderInfoModel orderInfoModel, int position) {
        if (AppUtils.isEmptyList(orderInfoModel.buttons) != true) {
            String groupon_status = orderInfoModel.groupon_status;
            if (orderInfoModel.buttons.size() > 0) {

                viewHolder.orderOperateLinerLayout.setVisibility(View.VISIBLE);
                viewHolder.firstTextView.setVisibility(View.VISIBLE);
                // `buttons` entries are passed through `String.valueOf`, so the helper always
                // receives text whatever the list element type.
                OrderButtonHelper.applyOrderButton(String.valueOf(orderInfoModel.buttons.get(0)),
                        viewHolder.firstTextView, position, groupon_status, clickListener);

                if (orderInfoModel.buttons.size() > 1) {

                    viewHolder.secondTextView.setVisibility(View.VISIBLE);
                    OrderButtonHelper.applyOrderButton(String.valueOf(orderInfoModel.buttons.get(1)),
                            viewHolder.secondTextView, position, groupon_status, clickListener);

                } else {
                    viewHolder.secondTextView.setVisibility(View.GONE);
                }

                if (orderInfoModel.buttons.size() > 2) {
                    viewHolder.thirdTextView.setVisibility(View.VISIBLE);
                    OrderButtonHelper.applyOrderButton(String.valueOf(orderInfoModel.buttons.get(2)),
                            viewHolder.thirdTextView, position, groupon_status, clickListener);
                } else {
                    viewHolder.thirdTextView.setVisibility(View.GONE);
                }

                if (orderInfoModel.buttons.size() > 3) {
                    viewHolder.fourthTextView.setVisibility(View.VISIBLE);
                    OrderButtonHelper.applyOrderButton(String.valueOf(orderInfoModel.buttons.get(3)),
                            viewHolder.fourthTextView, position, groupon_status, clickListener);
                } else {
                    viewHolder.fourthTextView.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.firstTextView.setVisibility(View.GONE);
            viewHolder.orderOperateLinerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 设置运费
     */
    protected void bindShippingFee(OrderViewHolder viewHolder, OrderInfoModel orderInfoModel) {
        // The shipping fee is shown as received, inside the brackets of the amount line.
        viewHolder.shippingFeeTextView.setText("(含运费:￥" + orderInfoModel.shipping_fee + ")");
    }

    /**
     * 设置实付款
     */
    protected void bindMoney(OrderViewHolder viewHolder, OrderInfoModel orderInfoModel) {
        viewHolder.moneyTextView.setText("￥" + orderInfoModel.order_amount);
    }

    /**
     * Builds a fresh `OrderGoodsAdapter` on every bind, carrying the outer row position. Click and
     * callback events from a goods item can then be traced back to this order.
     */
    private void bindGoodsList(OrderViewHolder viewHolder, OrderInfoModel orderInfoModel, int position) {

        if (AppUtils.isEmptyList(orderInfoModel.goods_list) != true) {

            OrderGoodsAdapter adapter = new OrderGoodsAdapter(position);
            adapter.setClickListener(clickListener);
            adapter.setCallback(orderListener);

            LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.goodsRecyclerView.getContext());
            viewHolder.goodsRecyclerView.setLayoutManager(layoutManager);
            viewHolder.goodsRecyclerView.setAdapter(adapter);

            adapter.goods.clear();
            adapter.goods.addAll(orderInfoModel.goods_list);
        } else {
            // Clearing the adapter stops a recycled holder from still listing the previous order's
            // goods.
            viewHolder.goodsRecyclerView.setAdapter(null);
        }
    }

    /**
     * 设置订单编号
     */
    private void bindOrderNumber(OrderViewHolder viewHolder, OrderInfoModel orderInfoModel) {

        // If the model has a delivery status text, the row shows the delivery number and delivery
        // status; otherwise it shows the order number and order status.
        if (AppUtils.isEmptyText(orderInfoModel.delivery_status_format)) {

            viewHolder.orderNumberTipTextView.setText("订单编号：");

            viewHolder.orderNumberTextView.setText(orderInfoModel.order_sn);

            viewHolder.orderStatusTextView.setText(orderInfoModel.order_status_format);

        } else {

            viewHolder.orderNumberTipTextView.setText("发货单编号：");

            viewHolder.orderNumberTextView.setText(orderInfoModel.delivery_sn);

            viewHolder.orderStatusTextView.setText(orderInfoModel.delivery_status_format);
        }
    }
}
