/*
 * Connects the name and price text views of a GoodsDetailAttributeParamsAdapter holder to their
 * layout ids as required views, and nulls both on unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDetailAttributeParamsAdapter$ViewHolder$$ViewBinder<T extends GoodsDetailAttributeParamsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.attributeKey, "field 'attributeKey'");
    // castView checks the found view against the field's type, which is TextView here.
    target.attributeKey = finder.castView(view, R.id.attributeKey, "field 'attributeKey'");
    view = finder.findRequiredView(source, R.id.attributeValue, "field 'attributeValue'");
    target.attributeValue = finder.castView(view, R.id.attributeValue, "field 'attributeValue'");
  }

  @Override public void unbind(T target) {
    target.attributeKey = null;
    target.attributeValue = null;
  }
}
