/*
 * Binds the name row holder to its text view: bind requires the sub text view in source and stores
 * it in textView, and unbind nulls it.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigNameViewHolder$$ViewBinder<T extends ShopConfigNameViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws if this id is missing, with the field name in the message.
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
