/*
 * Binds a category content row's title TextView and check ImageView onto a
 * ViewHolderCategoryContent. unbind nulls both, so the holder stops referencing the row's views.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderCategoryContent$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups go through finder against source, which is the row view that the holder's
    // constructor passes to ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.item_category_titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.item_category_titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.item_category_checkImageView, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, R.id.item_category_checkImageView, "field 'checkImageView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.checkImageView = null;
  }
}
