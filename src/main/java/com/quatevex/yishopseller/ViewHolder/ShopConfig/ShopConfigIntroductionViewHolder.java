/*
 * RecyclerView holder for the introduction row, exposing one public TextView for the adapter to
 * write into.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigIntroductionViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_subTextView)
    public TextView textView;

    public ShopConfigIntroductionViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind resolves the @Bind id against itemView and fills textView.
        ButterKnife.bind(this, itemView);
    }
}
