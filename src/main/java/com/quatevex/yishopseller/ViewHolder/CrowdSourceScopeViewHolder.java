/*
 * Holds the text, image and LinearLayout of one crowd source scope item, bound through ButterKnife
 * when the holder is built.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CrowdSourceScopeViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_crowd_source_scope_textView)
    public TextView textView;
    @Bind(R.id.item_crowd_source_scope_imageView)
    public ImageView imageView;
    @Bind(R.id.item_crowd_source_scope_layout)
    public LinearLayout linearLayout;

    public CrowdSourceScopeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Stored as the item view's tag so code holding only that view can get the holder back
        // with getTag().
        itemView.setTag(this);
    }
}
