package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import me.zongren.pullablelayout.Main.PullableLayout;
import me.zongren.pullablelayout.View.PullableRecyclerView;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_index_pullableLayout, "field 'mPullLayout'");
    target.mPullLayout = (PullableLayout) finder.castView(view, R.id.fragment_index_pullableLayout, "field 'mPullLayout'");
    view = finder.findRequiredView(source, R.id.fragment_index_pullableRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (PullableRecyclerView) finder.castView(view, R.id.fragment_index_pullableRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_index_shopTextView, "field 'shopTextView'");
    target.shopTextView = (TextView) finder.castView(view, R.id.fragment_index_shopTextView, "field 'shopTextView'");
    view = finder.findRequiredView(source, R.id.fragment_index_shareTextView, "field 'shareTextView'");
    target.shareTextView = (TextView) finder.castView(view, R.id.fragment_index_shareTextView, "field 'shareTextView'");
  }

  @Override public void unbind(T target) {
    target.mPullLayout = null;
    target.mRecyclerView = null;
    target.shopTextView = null;
    target.shareTextView = null;
  }
}
