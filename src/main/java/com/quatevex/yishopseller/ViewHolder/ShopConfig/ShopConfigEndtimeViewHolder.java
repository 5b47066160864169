/*
 * Row holder for the end-time entry, pairing a key label with a value label in one layout.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigEndtimeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Left package-private; the binder can still assign it only because it sits in this same
     * package.
     */
    @Bind(R.id.itemKey) TextView itemKey;
    /**
     * Public so code outside the package can set the displayed value.
     */
    @Bind(R.id.itemValue) public TextView itemValue;

    public ShopConfigEndtimeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
