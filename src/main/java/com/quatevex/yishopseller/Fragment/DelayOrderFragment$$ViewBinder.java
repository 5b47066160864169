/*
 * Looks up the delay-order list view and its confirm button by ID, casts each one to the field's
 * type and assigns it to the fragment; unbind clears both fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class DelayOrderFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.DelayOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is not in the layout, so a missing view fails during
    // binding.
    view = finder.findRequiredView(source, R.id.fragment_delay_orderListView, "field 'mDelayOrderListView'");
    target.mDelayOrderListView = (ListView) finder.castView(view, R.id.fragment_delay_orderListView, "field 'mDelayOrderListView'");
    view = finder.findRequiredView(source, R.id.fragment_delay_order_confirmTextView, "field 'mConfirmTextView'");
    target.mConfirmTextView = (TextView) finder.castView(view, R.id.fragment_delay_order_confirmTextView, "field 'mConfirmTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mDelayOrderListView = null;
    target.mConfirmTextView = null;
  }
}
