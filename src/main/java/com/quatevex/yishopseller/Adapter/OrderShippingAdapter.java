/*
 * Adapts the shared order list for shipping. The money section is hidden, and the action buttons
 * depend on the order's delivery_status and shipping_type. Each button is bound through
 * OrderButtonHelper with the row position and the inherited clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import com.quatevex.yishopseller.app.OrderButtonHelper;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ViewHolder.OrderViewHolder;

public class OrderShippingAdapter extends OrderListAdapter {

    @Override
    protected void bindMoney(OrderViewHolder holder, OrderInfoModel data) {
        holder.moneyInfoRelativeLayout.setVisibility(View.GONE);
        holder.moneyInfoUpLineView.setVisibility(View.GONE);
    }

    @Override
    protected void bindButtons(OrderViewHolder holder, OrderInfoModel data, int position) {
        // 显示操作按钮
        holder.orderOperateLinerLayout.setVisibility(View.VISIBLE);

        holder.firstTextView.setVisibility(View.VISIBLE);
        // delivery_status values "0", "3" and "4" get both buttons. "1" gets only the first
        // button, and only when shipping_type is "0" or "3". Every other combination hides the
        // whole operate bar.
        if (data.delivery_status.equals("3") ||data.delivery_status.equals("0") || data.delivery_status.equals("4")){

            holder.secondTextView.setVisibility(View.VISIBLE);
            OrderButtonHelper.bindOrderButton("to_ship", holder.secondTextView, position, clickListener);

            OrderButtonHelper.bindOrderButton("invoice_close", holder.firstTextView, position, clickListener);

        } else if (data.delivery_status.equals("1")) {

           if (data.shipping_type.equals("0")||data.shipping_type.equals("3")){
               OrderButtonHelper.bindOrderButton("invoice_edit_waybill", holder.firstTextView, position, clickListener);
           }else {
               holder.orderOperateLinerLayout.setVisibility(View.GONE);
           }

        }else  {
            holder.orderOperateLinerLayout.setVisibility(View.GONE);
        }
    }
}
