/*
 * Attaches and detaches the one text view of an address row holder: bind looks up the required
 * view by id in source and casts it into textView, and unbind clears that field.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigAddressViewHolder$$ViewBinder<T extends ShopConfigAddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws here if source has no view with this id, and the quoted field name goes
    // into that error.
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
