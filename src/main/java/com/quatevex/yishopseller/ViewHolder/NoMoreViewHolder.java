/*
 * Footer row holder with a no-more label and a ProgressBar that the adapter can switch between.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class NoMoreViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.layout_footer_view_noMoreTextView)
    public TextView noMoreTextView;

    @Bind(R.id.layout_footer_view_loadingImageView)
    public ProgressBar loadingImageView;

    public NoMoreViewHolder(View itemView) {
        super(itemView);
        // Binding fills both fields, which are null until this call.
        ButterKnife.bind(this, itemView);
        // The tag lets code holding only the footer view recover this holder through getTag.
        itemView.setTag(this);
    }
}
