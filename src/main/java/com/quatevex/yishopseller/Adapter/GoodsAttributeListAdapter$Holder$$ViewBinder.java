/*
 * Connects the seven views of a GoodsAttributeListAdapter group holder to their layout ids and
 * clears them again on unbind. Each lookup is required, so a missing id fails binding instead of
 * leaving a null field.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsAttributeListAdapter$Holder$$ViewBinder<T extends GoodsAttributeListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.descTitle, "field 'descTitle'");
    target.descTitle = finder.castView(view, R.id.descTitle, "field 'descTitle'");
    view = finder.findRequiredView(source, R.id.attributeList, "field 'attributeList'");
    target.attributeList = finder.castView(view, R.id.attributeList, "field 'attributeList'");
    view = finder.findRequiredView(source, R.id.topDivider, "field 'topDivider'");
    // The two dividers are held as plain View fields, so they are assigned without a cast.
    target.topDivider = view;
    view = finder.findRequiredView(source, R.id.centerDivider, "field 'centerDivider'");
    target.centerDivider = view;
    view = finder.findRequiredView(source, R.id.addAttribute, "field 'addAttribute'");
    // Casts to the field's declared type, here a TextView for the add button.
    target.addAttribute = finder.castView(view, R.id.addAttribute, "field 'addAttribute'");
    view = finder.findRequiredView(source, R.id.deleteAttribute, "field 'deleteAttribute'");
    target.deleteAttribute = finder.castView(view, R.id.deleteAttribute, "field 'deleteAttribute'");
    view = finder.findRequiredView(source, R.id.functions, "field 'functions'");
    // functions is held as a RelativeLayout, so this cast checks that the layout uses that type.
    target.functions = finder.castView(view, R.id.functions, "field 'functions'");
  }

  @Override public void unbind(T target) {
    target.descTitle = null;
    target.attributeList = null;
    target.topDivider = null;
    target.centerDivider = null;
    target.addAttribute = null;
    target.deleteAttribute = null;
    target.functions = null;
  }
}
