/*
 * Row holder for the poster entry, exposing a plain ImageView bound by ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigPosterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_imageView)
    public ImageView imageView;

    public ShopConfigPosterViewHolder(View itemView) {
        super(itemView);
        // The bind call assigns imageView from itemView once, at construction.
        ButterKnife.bind(this, itemView);
    }
}
