/*
 * Holds the RelativeLayout and TextView of a bottom index row for a RecyclerView. The constructor
 * hands itemView to ButterKnife, which fills both public fields through
 * IndexBottomViewHolder$$ViewBinder before the holder is used.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class IndexBottomViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_index_bottom_layout)
    public RelativeLayout layout;
    @Bind(R.id.fragment_index_bottom_textView)
    public TextView textView;

    public IndexBottomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
