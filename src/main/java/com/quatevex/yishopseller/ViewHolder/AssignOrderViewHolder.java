/*
 * Holds the views of one delivery choice row, a selection check box plus shop and delivery person
 * text views, filled from the @Bind ids.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * 店铺订单配送
 */
public class AssignOrderViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_assign_order_choiceCheckBox)
    public CheckBox choiceCheckBox; //选择

    @Bind(R.id.item_assign_order_shopTextView)
    public TextView shopTextView;   //店铺名字

    @Bind(R.id.item_assign_order_personTextView)
    public TextView personTextView; //配送人名字

    @Bind(R.id.item_assign_order_phoneTextView)
    public TextView phoneTextView;  //配送人电话

    @Bind(R.id.item_assign_order_addressTextView)
    public TextView addressTextView; //配送人地址

    public AssignOrderViewHolder(View itemView) {
        super(itemView);
        // Fills the fields through the matching $$ViewBinder; the tag set next lets the item view
        // lead back to this holder.
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
