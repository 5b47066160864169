/*
 * Fills the text and progress fields of FooterViewHolder from source by id, and clears both in
 * unbind so the holder drops its view references.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class FooterViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_footer_view_noMoreTextView, "field 'noMoreTextView'");
    target.noMoreTextView = finder.castView(view, R.id.layout_footer_view_noMoreTextView, "field 'noMoreTextView'");
    // castView returns the field's type, so the view at this id must be a ProgressBar, even though
    // the id and the field name say image view.
    view = finder.findRequiredView(source, R.id.layout_footer_view_loadingImageView, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, R.id.layout_footer_view_loadingImageView, "field 'loadingImageView'");
  }

  @Override public void unbind(T target) {
    target.noMoreTextView = null;
    target.loadingImageView = null;
  }
}
