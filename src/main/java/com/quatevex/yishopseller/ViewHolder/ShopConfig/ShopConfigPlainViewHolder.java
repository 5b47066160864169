/*
 * RecyclerView holder with no bound views; it only wraps itemView.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShopConfigPlainViewHolder extends RecyclerView.ViewHolder {
    public ShopConfigPlainViewHolder(View itemView) {
        super(itemView);
    }
}
