/*
 * Row holder for the system-fee entry, pairing a key label with a value label.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigSystemFeeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private, so only code in this package, the binder included, can assign it.
     */
    @Bind(R.id.itemKey) TextView itemKey;
    /**
     * Public so the adapter can write the fee value.
     */
    @Bind(R.id.itemValue) public TextView itemValue;

    public ShopConfigSystemFeeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
