/*
 * Holds the text, image and enclosing RelativeLayout of one logistics choice row, binding them
 * with ButterKnife when built and storing the holder as the item view's tag so it can be read back
 * with getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ChoiceLogisticsViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_choice_logisticsTextView)
    public TextView choiceLogisticsTextView;
    @Bind(R.id.item_choice_logisticsImageView)
    public ImageView choiceLogisticsImageView;
    @Bind(R.id.item_choice_logistics)
    public RelativeLayout choiceLogisticsRelativeLayout;

    public ChoiceLogisticsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
