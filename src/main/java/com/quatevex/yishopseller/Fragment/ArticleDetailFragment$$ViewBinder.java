/*
 * Connects the article detail fragment's title text, content text and web view fields to their
 * views in the inflated layout when bind runs, and clears them again in unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ArticleDetailFragment$$ViewBinder<T extends ArticleDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // renamed view id in the layout has to be matched here.
    view = finder.findRequiredView(source, R.id.fragment_article_detail_titleTextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.fragment_article_detail_titleTextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.fragment_article_detail_contentTextView, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.fragment_article_detail_contentTextView, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.fragment_article_detail_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.fragment_article_detail_webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released once the fragment's view is gone.
    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.webView = null;
  }
}
