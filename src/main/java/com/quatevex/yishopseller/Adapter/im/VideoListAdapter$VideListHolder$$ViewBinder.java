/*
 * Wires the four views of a VideListHolder: bind finds each required view by its id and casts it
 * into the thumbnail, container, size and duration fields, and unbind sets every one back to null.
 * ButterKnife's findRequiredView reports a missing id using the field name given here.
 */
package com.quatevex.yishopseller.Adapter.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class VideoListAdapter$VideListHolder$$ViewBinder<T extends VideoListAdapter.VideListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.thumb = finder.castView((View) finder.findRequiredView(source, R.id.thumb, "field 'thumb'"), R.id.thumb, "field 'thumb'");
    target.videoItem = finder.castView((View) finder.findRequiredView(source, R.id.videoItem, "field 'videoItem'"), R.id.videoItem, "field 'videoItem'");
    target.size = finder.castView((View) finder.findRequiredView(source, R.id.size, "field 'size'"), R.id.size, "field 'size'");
    target.duration = finder.castView((View) finder.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'");
  }

  @Override public void unbind(T target) {
    target.thumb = null;
    target.videoItem = null;
    target.size = null;
    target.duration = null;
  }
}
