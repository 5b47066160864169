/*
 * Row holder with a selection image and a content text. The constructor binds both through
 * ButterKnife and records the holder as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderStyleOneDialog extends RecyclerView.ViewHolder {

    @Bind(R.id.item_select_item_style_one_imageView)
    public ImageView selectImageView;

    @Bind(R.id.item_select_item_style_one_textView)
    public TextView contentTextView;

    public ViewHolderStyleOneDialog(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
