/*
 * Holds the title and check mark views of one category item.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * The constructor binds both fields through ButterKnife.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_category_titleTextView)
    public TextView titleTextView;
    @Bind(R.id.item_category_checkImageView)
    public ImageView checkImageView;

    /**
     * Being protected, it can be called only from this package or a subclass. It does not tag
     * itemView with the holder, so getTag() on the item view does not return it from this code.
     */
    protected CategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
