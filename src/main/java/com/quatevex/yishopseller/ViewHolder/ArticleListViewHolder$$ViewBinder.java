/*
 * Fills the three view fields of an ArticleListViewHolder from its item view and sets them back to
 * null in unbind. Each field is found by id and cast to its declared type; the quoted field name
 * is the text of ButterKnife's error when that fails.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ArticleListViewHolder$$ViewBinder<T extends ArticleListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_article_list_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.item_article_list_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.item_article_list_titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.item_article_list_titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.item_article_list_timeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.item_article_list_timeTextView, "field 'timeTextView'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.titleTextView = null;
    target.timeTextView = null;
  }
}
