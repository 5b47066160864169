/*
 * Binds group order rows for a LoadMoreAdapter subclass, which provides the list through getItems
 * and calls createViewHolder and bindItemViewHolder. Each bind turns the order's numeric status
 * into a label, a colour and, for some statuses, a tip line. It also shows the first goods item,
 * the total price and the 元宝 deduction. Three taps are wired to OrderActionListener with the order
 * id. Every bind first hides the operate bar and the tip, and only the statuses that need them
 * show them again, so a recycled row never keeps the previous order's bar or tip.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.ViewHolder.GroupOrderViewHolder;
import com.quatevex.yishopseller.ViewModel.LocalLiveGoodsModel;
import com.quatevex.yishopseller.ViewModel.LocalLiveOrderModel;

import java.util.List;

/**
 * 团订单
 */
public class GroupOrderAdapter extends LoadMoreAdapter {

    /**
     * Optional: every tap handler checks it for null at the moment of the tap, so it can be set or
     * changed after rows are bound.
     */
    private OrderActionListener actionListener;

    public interface OrderActionListener {
        void onOrderClick(String orderId);

        void onRefundOrder(String orderId);

        void onConfirmOrder(String orderId);
    }


    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_order, parent, false);
        return new GroupOrderViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupOrderViewHolder groupOrderViewHolder = (GroupOrderViewHolder) holder;
        // This cast expects every position bound here to hold a LocalLiveOrderModel.
        final LocalLiveOrderModel orderModel = (LocalLiveOrderModel) getItems().get(position);
        // For an empty model the method returns before touching any view, so the row keeps
        // whatever the holder last showed.
        if (AppUtils.isEmptyObject(orderModel)) {
            return;
        }
        String status;
        groupOrderViewHolder.orderCode.setText(orderModel.getOrderCode());
        // Only status 4 makes the operate bar visible again. Statuses 4, 5 and 6 make the tip
        // visible again.
        groupOrderViewHolder.itemOrderOrderOperateLinerLayout.setVisibility(View.GONE);
        groupOrderViewHolder.orderTips.setVisibility(View.GONE);
        // Status codes map to these labels: 1 待付款 (awaiting payment), 2 待使用 (awaiting use), 3 待评价
        // (awaiting review), 4 退款中 (refunding), 5 已完成 (completed), 6 已退款 (refunded) and 7 已取消
        // (cancelled). Any other value gets an empty label.
        switch (orderModel.getOrderStatus()) {
            case 1:
                status = "待付款";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#DE1817"));
                break;
            case 2:
                status = "待使用";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#00b29a"));
                break;
            case 3:
                status = "待评价";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#00b29a"));
                break;
            case 4:
                status = "退款中";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#333333"));
                groupOrderViewHolder.itemOrderOrderOperateLinerLayout.setVisibility(View.VISIBLE);
                groupOrderViewHolder.orderTips.setTextColor(Color.parseColor("#666666"));

                String reason = "";
                // refundType is a 1-based index into the configured reasons, and the range check
                // keeps it inside the array. With three reasons, a type of 2 picks index 1, while
                // a type of 0 or 4 leaves the reason empty.
                if (orderModel.getRefundType() > 0 && orderModel.getRefundType() <= CancelReasonConfig.getInstance().getReasons().length) {
                    reason = orderModel.getRefundType() > 0 ?CancelReasonConfig.getInstance().getReasons()[orderModel.getRefundType() - 1]:"";
                }
                groupOrderViewHolder.orderTips.setText("退款理由: " + reason);
                groupOrderViewHolder.orderTips.setVisibility(View.VISIBLE);
                break;
            case 5:
                status = "已完成";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#00b29a"));
                groupOrderViewHolder.orderTips.setTextColor(Color.parseColor("#3598DD"));
                groupOrderViewHolder.orderTips.setText("使用时间: " + orderModel.getCostTime());
                groupOrderViewHolder.orderTips.setVisibility(View.VISIBLE);
                break;
            case 6:
                status = "已退款";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#333333"));
                groupOrderViewHolder.orderTips.setTextColor(Color.parseColor("#666666"));


                String refundReason = "";
                // Uses the same 1-based, range-checked lookup as the refunding case.
                if (orderModel.getRefundType() > 0 && orderModel.getRefundType() <= CancelReasonConfig.getInstance().getReasons().length) {
                    refundReason = orderModel.getRefundType() > 0 ?CancelReasonConfig.getInstance().getReasons()[orderModel.getRefundType() - 1]:"";
                }
                groupOrderViewHolder.orderTips.setText("退款理由: " + refundReason);
                groupOrderViewHolder.orderTips.setVisibility(View.VISIBLE);
                break;
            case 7:
                status = "已取消";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#333333"));
                break;
            default:
                status = "";
                groupOrderViewHolder.orderStatus.setTextColor(Color.parseColor("#333333"));
                break;
        }
        groupOrderViewHolder.orderStatus.setText(status);

        List<LocalLiveGoodsModel> goodsModels = orderModel.getGoodsList();
        // Only the first goods item's image and name are shown. With a null or empty list, these
        // two views are cleared.
        if (goodsModels != null && goodsModels.size() > 0) {
            LocalLiveGoodsModel goodsModel = goodsModels.get(0);
            ImageLoader.load(AppUtils.toAbsoluteUrl(goodsModel.getOrderProdLogo()), groupOrderViewHolder.goodsImg);
            groupOrderViewHolder.goodsName.setText(goodsModel.getProdName());
        } else {
            groupOrderViewHolder.goodsImg.setImageDrawable(null);
            groupOrderViewHolder.goodsName.setText("");
        }
        // Html.fromHtml renders the font tag, so only the amount is coloured, not the label. The
        // amount is inserted exactly as getPayAmount returns it.
        groupOrderViewHolder.goodsPrice.setText(Html.fromHtml("总价: <font color='#DE1817'>" + "￥" + orderModel.getPayAmount() + " </font>"));
        // A deduction of zero hides the line. Any other value shows it with the same
        // coloured-amount markup as the total.
        if(orderModel.getPayPoint()==0){
            groupOrderViewHolder.savedPrice.setVisibility(View.GONE);
        }else {
            groupOrderViewHolder.savedPrice.setVisibility(View.VISIBLE);
            groupOrderViewHolder.savedPrice.setText(Html.fromHtml("元宝实际抵扣<font color='#DE1817'>" + "￥" + orderModel.getPayPoint() + " </font>"));
        }
        // All three listeners are replaced on every bind and capture this order model. A tap
        // therefore reports the id of the order most recently bound to the row.
        groupOrderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onOrderClick(orderModel.getOrderId());
                }
            }
        });
        groupOrderViewHolder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onRefundOrder(orderModel.getOrderId());
                }
            }
        });
        groupOrderViewHolder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onConfirmOrder(orderModel.getOrderId());
                }
            }
        });
    }
}
