/*
 * RecyclerView holder for the shop-name row, carrying one public TextView set by ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigNameViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_subTextView)
    public TextView textView;

    public ShopConfigNameViewHolder(View itemView) {
        super(itemView);
        // Binding after super ensures itemView is available to search.
        ButterKnife.bind(this, itemView);
    }
}
