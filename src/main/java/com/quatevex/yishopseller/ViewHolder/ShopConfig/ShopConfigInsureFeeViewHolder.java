/*
 * Row holder for the insure-fee entry, showing a key label and a value label.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigInsureFeeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private field, reachable by the binder only while both classes share this package.
     */
    @Bind(R.id.itemKey) TextView itemKey;
    @Bind(R.id.itemValue) public TextView itemValue;

    /**
     * Binding happens once per holder, right after the superclass stores itemView.
     */
    public ShopConfigInsureFeeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
