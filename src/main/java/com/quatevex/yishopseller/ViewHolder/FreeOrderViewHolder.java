/*
 * Holds the views of one order row: value and label TextViews for number, payment, sent money and
 * status, a nested CommonRecyclerView, top and bottom RelativeLayouts, four numbered TextViews, a
 * LinearLayout and two plain Views. The constructor binds all of them at once, so a caller always
 * receives a populated holder. The fields are public so calling code can set text and visibility
 * on them directly.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class FreeOrderViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_orders_num_valueTextView)
    public TextView orderNumValue;
    @Bind(R.id.item_order_pay_money_valueTextView)
    public TextView orderPayMoneyValue;
    @Bind(R.id.item_order_send_moneyTextView)
    public TextView orderSendMoneyValue;
    @Bind(R.id.item_orders_status_valueTextView)
    public TextView orderStatusValue;
    /**
     * Typed as CommonRecyclerView instead of RecyclerView; the binder casts to this type, so the
     * layout must match it.
     */
    @Bind(R.id.item_orders_goodsRecyclerView)
    public CommonRecyclerView mOrderGoodsRecyclerView;
    @Bind(R.id.item_orders_bottomRelativeLayout)
    public RelativeLayout orderBottom;
    @Bind(R.id.item_orders_topRelativeLayout)
    public RelativeLayout ordersTop;
    @Bind(R.id.item_orders_do_oneTextView)
    public TextView orderDoOneTextView;
    @Bind(R.id.item_orders_do_twoTextView)
    public TextView orderDoTwoTextView;
    @Bind(R.id.item_orders_do_threeTextView)
    public TextView orderDoThreeTextView;
    @Bind(R.id.item_orders_do_fourTextView)
    public TextView orderDoFourTextView;
    @Bind(R.id.item_orders_doLinerLayout)
    public LinearLayout orderDoLinerLayout;
    @Bind(R.id.item_orders_numTextView)
    public TextView numType;
    @Bind(R.id.item_order_pay_moneyTextView)
    public TextView moneyTextView;

    /**
     * Plain View fields, which the binder assigns without any cast.
     */
    @Bind(R.id.item_orders_bottomView)
    public View buttonView;
    @Bind(R.id.item_orders_line_BottomView)
    public View buttonLineView;

    /**
     * Protected, so only subclasses and this package can create one.
     */
    protected FreeOrderViewHolder(View itemView) {
        super(itemView);
        // Finds the binder for this object and runs it with itemView as source, so every field
        // above is set, or an exception is thrown, before construction ends.
        ButterKnife.bind(this, itemView);
    }
}
