/*
 * Connects the params list, the title text and the divider of a GoodsDetailAttributeAdapter holder
 * to their layout ids, failing if any is missing, and nulls them on unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDetailAttributeAdapter$ViewHolder$$ViewBinder<T extends GoodsDetailAttributeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.params, "field 'params'");
    target.params = finder.castView(view, R.id.params, "field 'params'");
    view = finder.findRequiredView(source, R.id.attributeName, "field 'attributeName'");
    target.attributeName = finder.castView(view, R.id.attributeName, "field 'attributeName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider stays a plain View, so no cast is applied.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.params = null;
    target.attributeName = null;
    target.divider = null;
  }
}
