package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;

/**
 * No constructor here calls ButterKnife.bind, so both fields stay null until its binder fills
 * them.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_category_titleTextView)
    public TextView titleTextView;
    @Bind(R.id.item_category_checkImageView)
    public ImageView checkImageView;

    protected CategoryViewHolder() {
        super(null);
    }
}
