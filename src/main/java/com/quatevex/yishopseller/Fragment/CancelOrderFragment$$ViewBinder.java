/*
 * Copies the reason list and confirm text view of the cancel-order layout into the fragment's
 * fields on bind, looking each up as a required view and casting it to its field type, and sets
 * both fields to null on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

// Generated code from Butter Knife. Do not modify!
public class CancelOrderFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.CancelOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_calcel_order_reasonRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_calcel_order_reasonRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_cancel_order_confirmTextView, "field 'mConfirmTextView'");
    target.mConfirmTextView = finder.castView(view, R.id.fragment_cancel_order_confirmTextView, "field 'mConfirmTextView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mConfirmTextView = null;
  }
}
