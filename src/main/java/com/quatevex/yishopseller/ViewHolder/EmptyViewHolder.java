/*
 * Holds the button and image of an empty-state row and binds them itself while being constructed.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.empty_view_button)
    public Button mButton;
    @Bind(R.id.empty_view_imageView)
    public ImageView mImageView;

    protected EmptyViewHolder(View itemView) {
        super(itemView);
        // Runs EmptyViewHolder$$ViewBinder with itemView as source, so both fields are set before
        // the constructor returns.
        ButterKnife.bind(this, itemView);
    }
}
