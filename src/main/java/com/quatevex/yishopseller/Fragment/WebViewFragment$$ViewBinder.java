/*
 * Looks up the fragment's pullable web view by id and stores it in the fragment field, then clears
 * it on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * This binder has no parent binder to call, so only this one field is bound and cleared.
 */
public class WebViewFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_articlePullableWebView, "field 'fragmentArticlePullableWebView'");
    target.fragmentArticlePullableWebView = finder.castView(view, R.id.fragment_articlePullableWebView, "field 'fragmentArticlePullableWebView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the web view field is null until the next bind.
    target.fragmentArticlePullableWebView = null;
  }
}
