/*
 * Row holder for the business-hour entry, carrying a single public TextView that the adapter can
 * fill.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigBusinessHourViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_subTextView)
    public TextView textView;

    public ShopConfigBusinessHourViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means textView is ready before any caller receives the
        // holder.
        ButterKnife.bind(this, itemView);
    }
}
