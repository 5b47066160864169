/*
 * Wires a TakeHolder's take layout: bind finds the required view with that id in the item view and
 * casts it, and unbind clears the field so the holder lets go of it.
 */
package com.quatevex.yishopseller.Adapter.im;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class VideoListAdapter$TakeHolder$$ViewBinder<T extends VideoListAdapter.TakeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.take = finder.castView((View) finder.findRequiredView(source, R.id.take, "field 'take'"), R.id.take, "field 'take'");
  }

  @Override public void unbind(T target) {
    target.take = null;
  }
}
