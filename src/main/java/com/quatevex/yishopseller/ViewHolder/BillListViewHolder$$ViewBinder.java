/*
 * Wires the ten TextViews of one bill list row into a BillListViewHolder and clears them again.
 * bind looks up each view id in source through the Finder, casts the view to the field's declared
 * type and stores it on the target. unbind sets the same ten fields back to null. ButterKnife.bind
 * in the holder's constructor runs bind, so every field is set before the constructor returns;
 * unbind runs only when ButterKnife.unbind is called for that target.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * The bound on T lets this binder fill any subclass of BillListViewHolder, since it only touches
 * fields declared on BillListViewHolder itself.
 */
public class BillListViewHolder$$ViewBinder<T extends BillListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView throws if source has no view with that id, and
   * castView throws if the view is not the field's type; the quoted string names the field in
   * either error. A failure partway leaves the earlier fields set and the later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bill_list_timeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.item_bill_list_timeTextView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_settledStatusTextView, "field 'settledStatusTextView'");
    target.settledStatusTextView = finder.castView(view, R.id.item_bill_list_settledStatusTextView, "field 'settledStatusTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_totalAmountTextView, "field 'totalAmountTextView'");
    target.totalAmountTextView = finder.castView(view, R.id.item_bill_list_totalAmountTextView, "field 'totalAmountTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_orderAccountTextView, "field 'orderAccountTextView'");
    target.orderAccountTextView = finder.castView(view, R.id.item_bill_list_orderAccountTextView, "field 'orderAccountTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_orderAmountTextView, "field 'orderAmountTextView'");
    target.orderAmountTextView = finder.castView(view, R.id.item_bill_list_orderAmountTextView, "field 'orderAmountTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_activityMoneyTextView, "field 'activityMoneyTextView'");
    target.activityMoneyTextView = finder.castView(view, R.id.item_bill_list_activityMoneyTextView, "field 'activityMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_shippingFeeTextView, "field 'shippingFeeTextView'");
    target.shippingFeeTextView = finder.castView(view, R.id.item_bill_list_shippingFeeTextView, "field 'shippingFeeTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_systemMoneyTextView, "field 'systemMoneyTextView'");
    target.systemMoneyTextView = finder.castView(view, R.id.item_bill_list_systemMoneyTextView, "field 'systemMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_siteMoneyTextView, "field 'siteMoneyTextView'");
    target.siteMoneyTextView = finder.castView(view, R.id.item_bill_list_siteMoneyTextView, "field 'siteMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_list_lookDetailTextView, "field 'lookDetailTextView'");
    target.lookDetailTextView = finder.castView(view, R.id.item_bill_list_lookDetailTextView, "field 'lookDetailTextView'");
  }

  /**
   * Nulls exactly the fields bind set, so the holder drops its references to the row's views;
   * reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.settledStatusTextView = null;
    target.totalAmountTextView = null;
    target.orderAccountTextView = null;
    target.orderAmountTextView = null;
    target.activityMoneyTextView = null;
    target.shippingFeeTextView = null;
    target.systemMoneyTextView = null;
    target.siteMoneyTextView = null;
    target.lookDetailTextView = null;
  }
}
