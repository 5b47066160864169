/*
 * Looks up the three views of one region row once, when the holder is made, so binding a row does
 * not search it again.
 */
package com.quatevex.common.binding.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lyzb.jbxsj.R;

/**
 * A row of fragment_region_item.
 */
public class RegionItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView markImage;
    /**
     * Held as a plain View, so any view type with this id will do.
     */
    public View plusButton;

    public RegionItemViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.fragment_region_item_nameTextView);
        markImage = (ImageView) itemView.findViewById(R.id.fragment_region_item_markImageView);
        plusButton = itemView.findViewById(R.id.fragment_region_item_plusButton);
    }
}
