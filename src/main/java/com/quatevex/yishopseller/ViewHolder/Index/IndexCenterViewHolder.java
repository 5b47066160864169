/*
 * Holds a center index row's container, label and message-count views. ButterKnife.bind in the
 * constructor resolves all three through IndexCenterViewHolder$$ViewBinder, so they are set as
 * soon as the holder exists.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class IndexCenterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_index_center_layout)
    public LinearLayout layout;
    @Bind(R.id.fragment_index_center_textView)
    public TextView textView;
    @Bind(R.id.fragment_index_center_messageCountTextView)
    public TextView messageCountTextView;

    public IndexCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
