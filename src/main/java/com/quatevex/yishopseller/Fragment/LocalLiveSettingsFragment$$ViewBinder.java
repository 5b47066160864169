/*
 * Binds LocalLiveSettingsFragment's two setting rows and routes taps on three rows to its onClick.
 * Each row is looked up in source, and a row that has a field is cast to RelativeLayout before its
 * debouncing click listener is set. unbind clears those fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class LocalLiveSettingsFragment$$ViewBinder<T extends LocalLiveSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_setting, "field 'shopSetting' and method 'onClick'");
    target.shopSetting = finder.castView(view, R.id.shop_setting, "field 'shopSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_setting, "field 'systemSetting' and method 'onClick'");
    target.systemSetting = finder.castView(view, R.id.system_setting, "field 'systemSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The takeout row gets only a listener: the fragment has no field for it, so the row is looked
    // up but never cast or stored.
    view = finder.findRequiredView(source, R.id.takeout_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two stored fields are cleared, matching bind. The listeners stay on the views until
   * the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.shopSetting = null;
    target.systemSetting = null;
  }
}
