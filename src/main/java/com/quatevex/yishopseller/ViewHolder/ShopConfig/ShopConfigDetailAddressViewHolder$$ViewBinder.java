/*
 * Fills and empties the single text field of the detail-address row holder: bind requires the sub
 * text view in source and casts it, and unbind drops the reference.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigDetailAddressViewHolder$$ViewBinder<T extends ShopConfigDetailAddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    // Nulling the field lets the holder stop referencing the view once binding ends.
    target.textView = null;
  }
}
