/*
 * Holds the single ImageView of a RecyclerView item. The constructor binds it with ButterKnife and
 * stores the holder as the item view's tag for later getTag() lookups.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsBgViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.photo)
    public ImageView photo;

    public GoodsBgViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }


}
