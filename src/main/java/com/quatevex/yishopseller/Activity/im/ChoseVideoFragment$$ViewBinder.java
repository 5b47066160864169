/*
 * Binds the fragment's videoRecyclerView to the view with id videoRecyclerView. findRequiredView
 * fails when that view is missing, and unbind clears the field.
 */
package com.quatevex.yishopseller.Activity.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ChoseVideoFragment$$ViewBinder<T extends com.quatevex.yishopseller.Activity.im.ChoseVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoRecyclerView, "field 'videoRecyclerView'");
    target.videoRecyclerView = finder.castView(view, R.id.videoRecyclerView, "field 'videoRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.videoRecyclerView = null;
  }
}
