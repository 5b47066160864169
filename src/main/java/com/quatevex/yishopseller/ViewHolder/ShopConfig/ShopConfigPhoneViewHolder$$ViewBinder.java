/*
 * Wires the phone row holder's single text view: bind looks it up as required and casts it into
 * textView, and unbind resets the field.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigPhoneViewHolder$$ViewBinder<T extends ShopConfigPhoneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
    // castView casts the found View to the field's TextView type.
    target.textView = finder.castView(view, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
