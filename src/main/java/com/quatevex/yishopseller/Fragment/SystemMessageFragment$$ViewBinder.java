/*
 * ButterKnife ViewBinder for SystemMessageFragment. bind finds the web view and the title text
 * view by id in source, casts them, and writes them into the fragment's fields. findRequiredView
 * fails when an id is absent. unbind clears both fields so the fragment keeps no view references.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import me.zongren.pullablelayout.View.PullableWebView;

public class SystemMessageFragment$$ViewBinder<T extends SystemMessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_articlePullableWebView, "field 'mPullWebView'");
        target.mPullWebView = finder.castView(view, R.id.fragment_articlePullableWebView, "field 'mPullWebView'");
        view = finder.findRequiredView(source, R.id.fragment_articleTextview, "field 'mArticleTitle'");
        target.mArticleTitle = finder.castView(view, R.id.fragment_articleTextview, "field 'mArticleTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mPullWebView = null;
        target.mArticleTitle = null;
    }
}
