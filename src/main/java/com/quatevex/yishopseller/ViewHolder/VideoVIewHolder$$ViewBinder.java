/*
 * Connects the three image views of a video item to a VideoVIewHolder. bind finds each id under
 * source, casts the view to ImageView and assigns the field. unbind sets all three fields back to
 * null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class VideoVIewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.VideoVIewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error quoting the field name if the id is missing. A layout
    // lacking any of these three ids therefore breaks holder construction.
    view = finder.findRequiredView(source, R.id.item_videoImageView, "field 'videoImageView'");
    target.videoImageView = finder.castView(view, R.id.item_videoImageView, "field 'videoImageView'");
    view = finder.findRequiredView(source, R.id.item_video_playImageView, "field 'videoPlayImageView'");
    target.videoPlayImageView = finder.castView(view, R.id.item_video_playImageView, "field 'videoPlayImageView'");
    view = finder.findRequiredView(source, R.id.item_video_deleteImageView, "field 'videoDeleteImageView'");
    target.videoDeleteImageView = finder.castView(view, R.id.item_video_deleteImageView, "field 'videoDeleteImageView'");
  }

  @Override public void unbind(T target) {
    target.videoImageView = null;
    target.videoPlayImageView = null;
    target.videoDeleteImageView = null;
  }
}
