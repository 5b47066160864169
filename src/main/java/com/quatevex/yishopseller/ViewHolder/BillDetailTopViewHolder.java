/*
 * Holds the five summary text views of a shop bill detail item, shop amount, order count, transfer
 * time and two names, filled from the @Bind ids.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * 店铺账目详情Item页面
 */

public class BillDetailTopViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_bill_detail_list_shopMoneyTextView)
    public TextView shopMoneyTextView;      //本店金额

    @Bind(R.id.item_bill_detail_list_orderCountTextView)
    public TextView orderCountTextView; //本店订单

    @Bind(R.id.item_bill_detail_list_orderTimeTextView)
    public TextView orderTimeTextView;   //本店转账时间

    @Bind(R.id.item_bill_detail_list_shopNameTextView)
    public TextView shopNameTextView;   //店铺名字

    @Bind(R.id.item_bill_detail_list_siteNameTextView)
    public TextView siteNameTextView;   //自提点名字

    public BillDetailTopViewHolder(View itemView) {
        super(itemView);
        // Binds the fields through the matching $$ViewBinder, then the holder is stored as the
        // item view's tag so the view leads back to it.
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
