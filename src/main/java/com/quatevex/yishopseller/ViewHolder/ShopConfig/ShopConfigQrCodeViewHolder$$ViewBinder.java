/*
 * Connects the QR-code row holder to its text view: bind requires the sub text view in source and
 * stores it, and unbind clears textView.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigQrCodeViewHolder$$ViewBinder<T extends ShopConfigQrCodeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
    // The cast fails if the view at this id is not a TextView.
    target.textView = finder.castView(view, R.id.fragment_shop_config_item_subTextView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
