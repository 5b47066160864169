/*
 * Row holder for category content, with a title and a check image. The constructor binds both and
 * records the holder as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderCategoryContent extends RecyclerView.ViewHolder {
    @Bind(R.id.item_category_titleTextView)
    public TextView titleTextView;

    @Bind(R.id.item_category_checkImageView)
    public ImageView checkImageView;

    public ViewHolderCategoryContent(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
