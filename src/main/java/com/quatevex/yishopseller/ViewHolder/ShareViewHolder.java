/*
 * Row holder for one share entry, with a LinearLayout container, an image and a label. The
 * constructor binds the three fields and tags the row view with the holder.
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

public class ShareViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_share_layout)
    public LinearLayout linearLayout;
    @Bind(R.id.item_share_imageView)
    public ImageView imageView;
    @Bind(R.id.item_share_textView)
    public TextView textView;

    public ShareViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The tag lets code holding only the row View get this holder back with getTag().
        view.setTag(this);
    }
}
