/*
 * Sets a CategoryViewHolder's title TextView and check ImageView from the views in source,
 * throwing if either id is missing or names a view of another type, and clears both fields in
 * unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CategoryViewHolder$$ViewBinder<T extends CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_category_titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.item_category_titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.item_category_checkImageView, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, R.id.item_category_checkImageView, "field 'checkImageView'");
  }

  /**
   * Returns both fields to null so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.checkImageView = null;
  }
}
