/*
 * Keeps a video item's preview, play and delete ImageViews. The constructor binds them through
 * ButterKnife but sets no tag on the item view, unlike most holders in this package.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class VideoVIewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_videoImageView)
    public ImageView videoImageView;

    @Bind(R.id.item_video_playImageView)
    public ImageView videoPlayImageView;

    @Bind(R.id.item_video_deleteImageView)
    public ImageView videoDeleteImageView;

    public VideoVIewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
