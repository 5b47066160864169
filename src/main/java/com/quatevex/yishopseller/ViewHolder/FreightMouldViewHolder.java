/*
 * Holds a row made of a LinearLayout, a TextView and a CheckBox, binds them in the constructor,
 * and tags the row view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class FreightMouldViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_freight_mould_layout)
    public LinearLayout linearLayout;

    @Bind(R.id.item_freight_mould_textView)
    public TextView textView;

    @Bind(R.id.item_freight_mould_checkbox)
    public CheckBox checkBox;

    public FreightMouldViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Tagging after binding means any code that reads the tag gets a holder whose three fields
        // are already set.
        itemView.setTag(this);
    }
}
