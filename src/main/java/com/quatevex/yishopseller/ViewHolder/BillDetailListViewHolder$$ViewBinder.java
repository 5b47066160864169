/*
 * Fills the nine text view fields of a BillDetailListViewHolder from one bill row and sets each
 * back to null in unbind. bind runs the same two steps per field: findRequiredView locates the
 * view by id in the source, then castView casts it to the field's type and the result is assigned.
 * The quoted field name is the text ButterKnife puts in its error when a view is missing or has
 * another type, so a layout change that drops or retypes an id fails at bind time.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * 支持控件绑定
 */

public class BillDetailListViewHolder$$ViewBinder<T extends BillDetailListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local carries each found view to its cast; nothing is kept between fields.
    View view;
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_timeTextView, "field 'timeTextView'");
    // Fields are bound in this order, so when several ids are missing the error names the first
    // one reached.
    target.timeTextView = finder.castView(view, R.id.item_bill_detail_list_timeTextView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_totalAmountTextView, "field 'totalAmountTextView'");
    target.totalAmountTextView = finder.castView(view, R.id.item_bill_detail_list_totalAmountTextView, "field 'totalAmountTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_payTypeTextView, "field 'payTypeTextView'");
    target.payTypeTextView = finder.castView(view, R.id.item_bill_detail_list_payTypeTextView, "field 'payTypeTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_orderAmountTextView, "field 'orderAmountTextView'");
    target.orderAmountTextView = finder.castView(view, R.id.item_bill_detail_list_orderAmountTextView, "field 'orderAmountTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_activityMoneyTextView, "field 'activityMoneyTextView'");
    target.activityMoneyTextView = finder.castView(view, R.id.item_bill_detail_list_activityMoneyTextView, "field 'activityMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_shippingFeeTextView, "field 'shippingFeeTextView'");
    target.shippingFeeTextView = finder.castView(view, R.id.item_bill_detail_list_shippingFeeTextView, "field 'shippingFeeTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_systemMoneyTextView, "field 'systemMoneyTextView'");
    target.systemMoneyTextView = finder.castView(view, R.id.item_bill_detail_list_systemMoneyTextView, "field 'systemMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_siteMoneyTextView, "field 'siteMoneyTextView'");
    target.siteMoneyTextView = finder.castView(view, R.id.item_bill_detail_list_siteMoneyTextView, "field 'siteMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_lookDetailTextView, "field 'lookDetailTextView'");
    target.lookDetailTextView = finder.castView(view, R.id.item_bill_detail_list_lookDetailTextView, "field 'lookDetailTextView'");
  }

  /**
   * Clears the same nine fields bind set, releasing the row's views.
   */
  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.totalAmountTextView = null;
    target.payTypeTextView = null;
    target.orderAmountTextView = null;
    target.activityMoneyTextView = null;
    target.shippingFeeTextView = null;
    target.systemMoneyTextView = null;
    target.siteMoneyTextView = null;
    target.lookDetailTextView = null;
  }
}
