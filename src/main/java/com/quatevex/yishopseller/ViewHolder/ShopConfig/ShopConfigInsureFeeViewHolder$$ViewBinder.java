/*
 * Connects the insure-fee row holder to its key and value text views: bind requires and casts each
 * in turn from source, and unbind resets both to null.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigInsureFeeViewHolder$$ViewBinder<T extends ShopConfigInsureFeeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If itemKey is missing, ButterKnife throws before itemValue is looked up.
    view = finder.findRequiredView(source, R.id.itemKey, "field 'itemKey'");
    target.itemKey = finder.castView(view, R.id.itemKey, "field 'itemKey'");
    view = finder.findRequiredView(source, R.id.itemValue, "field 'itemValue'");
    target.itemValue = finder.castView(view, R.id.itemValue, "field 'itemValue'");
  }

  @Override public void unbind(T target) {
    target.itemKey = null;
    // Both references are dropped so neither view is kept through the holder.
    target.itemValue = null;
  }
}
