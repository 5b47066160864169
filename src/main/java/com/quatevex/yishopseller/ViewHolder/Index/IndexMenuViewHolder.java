/*
 * Keeps the image, text and message-count views of one menu cell, so an adapter can fill them
 * without repeated lookups. The constructor binds them from itemView through
 * IndexMenuViewHolder$$ViewBinder.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class IndexMenuViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_index_menuImageView)
    public ImageView menuImageView;
    @Bind(R.id.fragment_index_menuTextView)
    public TextView menuTextView;
    @Bind(R.id.fragment_index_menu_message_countTextView)
    public TextView messageCountTextView;

    public IndexMenuViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
