/*
 * Row holder for the phone entry, showing one public TextView bound from itemView.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigPhoneViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_subTextView)
    public TextView textView;

    public ShopConfigPhoneViewHolder(View itemView) {
        super(itemView);
        // ButterKnife fills textView here from the annotated id.
        ButterKnife.bind(this, itemView);
    }
}
