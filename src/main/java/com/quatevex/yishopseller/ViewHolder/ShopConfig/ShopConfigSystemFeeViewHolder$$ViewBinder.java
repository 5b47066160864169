/*
 * Binds the system-fee row's key and value text views in that order from source, each as required,
 * and unbind nulls both fields.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigSystemFeeViewHolder$$ViewBinder<T extends ShopConfigSystemFeeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout must contain both ids, or ButterKnife throws at the first one missing.
    view = finder.findRequiredView(source, R.id.itemKey, "field 'itemKey'");
    target.itemKey = finder.castView(view, R.id.itemKey, "field 'itemKey'");
    view = finder.findRequiredView(source, R.id.itemValue, "field 'itemValue'");
    target.itemValue = finder.castView(view, R.id.itemValue, "field 'itemValue'");
  }

  /**
   * Both fields set in bind are cleared here.
   */
  @Override public void unbind(T target) {
    target.itemKey = null;
    target.itemValue = null;
  }
}
