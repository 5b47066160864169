/*
 * RecyclerView row holder for an address entry that shows one text view.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigAddressViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_subTextView)
    public TextView textView;

    public ShopConfigAddressViewHolder(View itemView) {
        super(itemView);
        // Must run after super so itemView is set; ButterKnife then fills textView through its
        // ViewBinder class.
        ButterKnife.bind(this, itemView);
    }
}
