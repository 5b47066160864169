/*
 * Wires the describe screen's views into GoodsDescribeFragment: bind looks up the list and the
 * three action buttons by id in the given source and stores each in its matching field, and unbind
 * clears those fields so the fragment no longer holds the views.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDescribeFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.GoodsDescribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so every one of these views must exist.
    view = finder.findRequiredView(source, R.id.fragment_goods_describe_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_goods_describe_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_describe_addTextView, "field 'addTextView'");
    target.addTextView = finder.castView(view, R.id.fragment_goods_describe_addTextView, "field 'addTextView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_describe_addImageTextView, "field 'addImageTextView'");
    target.addImageTextView = finder.castView(view, R.id.fragment_goods_describe_addImageTextView, "field 'addImageTextView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_describe_finishTextView, "field 'finishTextView'");
    target.finishTextView = finder.castView(view, R.id.fragment_goods_describe_finishTextView, "field 'finishTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.addTextView = null;
    target.addImageTextView = null;
    target.finishTextView = null;
  }
}
