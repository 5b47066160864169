/*
 * Holds a week item's text, status image and enclosing LinearLayout. The constructor binds them
 * through ButterKnife but sets no tag on the item view, so the view's tag is left unchanged.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class WeekViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.fragment_week_itemTextView)
    public TextView textView;

    @Bind(R.id.fragment_week_item_statusImageView)
    public ImageView statusImageView;

    @Bind(R.id.fragment_week_item_layout)
    public LinearLayout layout;

    public WeekViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
