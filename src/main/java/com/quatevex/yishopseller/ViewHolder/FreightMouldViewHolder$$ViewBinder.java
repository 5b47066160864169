/*
 * Sets the layout, text and checkbox fields of FreightMouldViewHolder from source by id, and
 * clears all three in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class FreightMouldViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.FreightMouldViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_freight_mould_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.item_freight_mould_layout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.item_freight_mould_textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.item_freight_mould_textView, "field 'textView'");
    // The view at this id must be a CheckBox; any other widget makes castView throw, naming the
    // field, after linearLayout and textView have already been set.
    view = finder.findRequiredView(source, R.id.item_freight_mould_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.item_freight_mould_checkbox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.textView = null;
    target.checkBox = null;
  }
}
