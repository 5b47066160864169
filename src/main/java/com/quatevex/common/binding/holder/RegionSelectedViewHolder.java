/*
 * Keeps the text view of one chosen-region row, looked up once when the holder is made.
 */
package com.quatevex.common.binding.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lyzb.jbxsj.R;

/**
 * A row of fragment_region_selected_item.
 */
public class RegionSelectedViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public RegionSelectedViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.fragment_region_selected_item_textView);
    }
}
