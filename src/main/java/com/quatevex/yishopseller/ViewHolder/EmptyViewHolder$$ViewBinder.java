/*
 * Fills the button and image fields of EmptyViewHolder from source by id, and nulls both in
 * unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class EmptyViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required: if the button is found but the image id is missing, bind throws
    // with mButton already set and mImageView still null.
    view = finder.findRequiredView(source, R.id.empty_view_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.empty_view_button, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.empty_view_imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.empty_view_imageView, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mButton = null;
    target.mImageView = null;
  }
}
