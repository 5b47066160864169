/*
 * RecyclerView holder for the detail-address row; its only view is a public TextView bound by
 * ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigDetailAddressViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_subTextView)
    public TextView textView;

    public ShopConfigDetailAddressViewHolder(View itemView) {
        super(itemView);
        // The bind call reads the @Bind id below and assigns the matching child of itemView.
        ButterKnife.bind(this, itemView);
    }
}
