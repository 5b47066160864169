/*
 * Wires the business-hour row holder to its layout: bind finds the required sub text view in
 * source and stores it in textView, and unbind sets it back to null.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigBusinessHourViewHolder$$ViewBinder<T extends ShopConfigBusinessHourViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
    // castView turns the found View into the TextView type of the field.
    target.textView = finder.castView(view, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
