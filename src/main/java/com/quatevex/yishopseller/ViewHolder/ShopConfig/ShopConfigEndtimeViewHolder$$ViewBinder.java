/*
 * Binds the two text views of the end-time row, key first and then value, reusing one local for
 * both lookups. unbind nulls both fields so the holder stops referencing them.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigEndtimeViewHolder$$ViewBinder<T extends ShopConfigEndtimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent, so the layout must contain both itemKey and
    // itemValue.
    view = finder.findRequiredView(source, R.id.itemKey, "field 'itemKey'");
    target.itemKey = finder.castView(view, R.id.itemKey, "field 'itemKey'");
    view = finder.findRequiredView(source, R.id.itemValue, "field 'itemValue'");
    target.itemValue = finder.castView(view, R.id.itemValue, "field 'itemValue'");
  }

  /**
   * Both fields are cleared, matching the two assignments in bind.
   */
  @Override public void unbind(T target) {
    target.itemKey = null;
    target.itemValue = null;
  }
}
