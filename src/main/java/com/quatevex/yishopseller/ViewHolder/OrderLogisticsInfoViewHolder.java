/*
 * Holds the views of one logistics row: two text views, two image views and two plain views, all
 * bound by id in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderLogisticsInfoViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_express_msgTextview)
    public TextView mExpressMsg;
    @Bind(R.id.item_express_timeTextview)
    public TextView mExpressTime;
    @Bind(R.id.imageViewOne)
    public ImageView mImageViewOne;
    @Bind(R.id.imageViewTwo)
    public ImageView mImageViewTwo;
    @Bind(R.id.viewOne)
    public View mViewOne;
    @Bind(R.id.viewTwo)
    public View mViewTwo;

    public OrderLogisticsInfoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The holder is stored as the row's tag so code holding only the View can get it back with
        // getTag().
        view.setTag(this);
    }
}
