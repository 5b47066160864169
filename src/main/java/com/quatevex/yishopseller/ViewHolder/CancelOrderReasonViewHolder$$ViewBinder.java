/*
 * Binds a cancel-order reason row's text, image and whole-row view into a
 * CancelOrderReasonViewHolder, and nulls all three in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CancelOrderReasonViewHolder$$ViewBinder<T extends CancelOrderReasonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_cancel_order_reasonTextView, "field 'reasonTextView'");
    target.reasonTextView = finder.castView(view, R.id.item_cancel_order_reasonTextView, "field 'reasonTextView'");
    view = finder.findRequiredView(source, R.id.item_cancel_order_reasonImageView, "field 'reasonImageView'");
    target.reasonImageView = finder.castView(view, R.id.item_cancel_order_reasonImageView, "field 'reasonImageView'");
    // reasonAll is declared as a plain View, so the found view is assigned without castView; any
    // view class with this id is accepted, and only a missing id makes this step throw.
    view = finder.findRequiredView(source, R.id.item_calcel_order_reasonView, "field 'reasonAll'");
    target.reasonAll = view;
  }

  @Override public void unbind(T target) {
    target.reasonTextView = null;
    target.reasonImageView = null;
    target.reasonAll = null;
  }
}
