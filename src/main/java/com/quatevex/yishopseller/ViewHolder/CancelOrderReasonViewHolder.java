/*
 * Holds one cancel-order reason row: its text, its image and the row view itself, bound by
 * ButterKnife on construction, with the holder stored as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CancelOrderReasonViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_cancel_order_reasonTextView)
    public TextView reasonTextView;
    @Bind(R.id.item_cancel_order_reasonImageView)
    public ImageView reasonImageView;
    @Bind(R.id.item_calcel_order_reasonView)
    public View reasonAll;

    public CancelOrderReasonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
