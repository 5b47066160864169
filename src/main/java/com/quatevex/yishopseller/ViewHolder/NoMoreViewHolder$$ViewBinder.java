/*
 * Fills and clears the two views of a NoMoreViewHolder footer: a no-more TextView and a progress
 * view. bind finds and casts each one by id under source, and unbind nulls both fields.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class NoMoreViewHolder$$ViewBinder<T extends NoMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_footer_view_noMoreTextView, "field 'noMoreTextView'");
        target.noMoreTextView = finder.castView(view, R.id.layout_footer_view_noMoreTextView, "field 'noMoreTextView'");
        // castView converts to the field's type, ProgressBar, so the view with this id must be a
        // ProgressBar or a subclass of it.
        view = finder.findRequiredView(source, R.id.layout_footer_view_loadingImageView, "field 'loadingImageView'");
        target.loadingImageView = finder.castView(view, R.id.layout_footer_view_loadingImageView, "field 'loadingImageView'");
    }

    @Override public void unbind(T target) {
        target.noMoreTextView = null;
        target.loadingImageView = null;
    }
}
