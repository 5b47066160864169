/*
 * Holds the views of one bill list row so a RecyclerView adapter can fill them without searching
 * the layout again. Building it binds all ten fields through ButterKnife and tags the item view
 * with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class BillListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_bill_list_timeTextView)
    public TextView timeTextView;
    @Bind(R.id.item_bill_list_settledStatusTextView)
    public TextView settledStatusTextView;
    @Bind(R.id.item_bill_list_totalAmountTextView)
    public TextView totalAmountTextView;
    @Bind(R.id.item_bill_list_orderAccountTextView)
    public TextView orderAccountTextView;
    @Bind(R.id.item_bill_list_orderAmountTextView)
    public TextView orderAmountTextView;
    @Bind(R.id.item_bill_list_activityMoneyTextView)
    public TextView activityMoneyTextView;
    @Bind(R.id.item_bill_list_shippingFeeTextView)
    public TextView shippingFeeTextView;
    @Bind(R.id.item_bill_list_systemMoneyTextView)
    public TextView systemMoneyTextView;
    @Bind(R.id.item_bill_list_siteMoneyTextView)
    public TextView siteMoneyTextView;
    @Bind(R.id.item_bill_list_lookDetailTextView)
    public TextView lookDetailTextView;

    public BillListViewHolder(View itemView) {
        super(itemView);
        // Runs the matching binder over itemView; a layout missing any of the ten ids, or holding
        // a non-TextView under one, makes construction throw.
        ButterKnife.bind(this, itemView);
        // Lets code that only has the row view get this holder back with getTag().
        itemView.setTag(this);
    }
}
