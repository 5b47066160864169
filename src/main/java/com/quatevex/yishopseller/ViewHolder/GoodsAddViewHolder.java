/*
 * Holds one ImageView for a photo cell, binds it in the constructor, and stores the holder as the
 * cell view's tag for later getTag lookups.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsAddViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.photo)
    public ImageView photo;

    public GoodsAddViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
