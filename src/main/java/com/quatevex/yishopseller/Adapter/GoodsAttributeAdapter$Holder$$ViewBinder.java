/*
 * Connects the three views of a GoodsAttributeAdapter row holder to their layout ids. bind looks
 * each one up as required and casts it to the field's type, and unbind sets all three fields back
 * to null.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsAttributeAdapter$Holder$$ViewBinder<T extends GoodsAttributeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id makes binding fail instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.attributeKey, "field 'attributeKey'");
    target.attributeKey = finder.castView(view, R.id.attributeKey, "field 'attributeKey'");
    view = finder.findRequiredView(source, R.id.attributeValue, "field 'attributeValue'");
    target.attributeValue = finder.castView(view, R.id.attributeValue, "field 'attributeValue'");
    view = finder.findRequiredView(source, R.id.deleteAttribute, "field 'deleteAttribute'");
    target.deleteAttribute = finder.castView(view, R.id.deleteAttribute, "field 'deleteAttribute'");
  }

  @Override public void unbind(T target) {
    target.attributeKey = null;
    target.attributeValue = null;
    target.deleteAttribute = null;
  }
}
