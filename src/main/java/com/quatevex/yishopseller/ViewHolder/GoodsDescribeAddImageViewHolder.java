/*
 * Holds the one ImageView of a RecyclerView item under the name addImageView. The constructor
 * binds it through ButterKnife and then stores the holder as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDescribeAddImageViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_goods_describe_add_image_imageView)
    public ImageView addImageView;

    public GoodsDescribeAddImageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }
}
