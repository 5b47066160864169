/*
 * Row holder for one order, showing its number, its status, a nested goods list, the money and
 * shipping fee, and an operate area with four text views. The constructor binds all fourteen
 * fields through ButterKnife and then tags the row view with the holder, so every field is set
 * once construction returns.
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

public class OrderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_order_orderNumberTipTextView)
    public TextView orderNumberTipTextView;
    @Bind(R.id.item_order_orderNumberTextView)
    public TextView orderNumberTextView;
    @Bind(R.id.item_order_orderStatusTextView)
    public TextView orderStatusTextView;
    @Bind(R.id.item_order_goodsRecyclerView)
    public CommonRecyclerView goodsRecyclerView;
    @Bind(R.id.item_order_moneyInfoUpLineView)
    public View moneyInfoUpLineView;
    @Bind(R.id.item_order_moneyInfoRelativeLayout)
    public RelativeLayout moneyInfoRelativeLayout;
    @Bind(R.id.item_order_moneyTextView)
    public TextView moneyTextView;
    @Bind(R.id.item_order_shippingFeeTextView)
    public TextView shippingFeeTextView;
    @Bind(R.id.item_order_moneyInfoDownLineView)
    public View moneyInfoDownLineView;
    @Bind(R.id.item_order_orderOperateLinerLayout)
    public LinearLayout orderOperateLinerLayout;
    @Bind(R.id.item_order_firstTextView)
    public TextView firstTextView;
    @Bind(R.id.item_order_secondTextView)
    public TextView secondTextView;
    @Bind(R.id.item_order_thirdTextView)
    public TextView thirdTextView;
    @Bind(R.id.item_order_fourthTextView)
    public TextView fourthTextView;

    public OrderViewHolder(View view) {
        super(view);
        // Each field becomes non-null here; if the layout lacks an id or holds the wrong view
        // type, ButterKnife throws and construction fails.
        ButterKnife.bind(this, view);
        // Setting the tag lets code that has only the row View reach this holder with getTag().
        view.setTag(this);
    }
}
