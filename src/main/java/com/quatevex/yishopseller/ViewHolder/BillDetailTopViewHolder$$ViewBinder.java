/*
 * Fills the five text view fields of a BillDetailTopViewHolder and clears them in unbind. Its ids
 * share the item_bill_detail_list_ prefix with the list row but name different views, such as the
 * shop amount and order count. Each view is found by id, cast to the field's type and assigned;
 * the quoted field name labels ButterKnife's error when that fails.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * 控件绑定
 */

public class BillDetailTopViewHolder$$ViewBinder<T extends BillDetailTopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_shopMoneyTextView, "field 'shopMoneyTextView'");
    target.shopMoneyTextView = finder.castView(view, R.id.item_bill_detail_list_shopMoneyTextView, "field 'shopMoneyTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_orderCountTextView, "field 'orderCountTextView'");
    target.orderCountTextView = finder.castView(view, R.id.item_bill_detail_list_orderCountTextView, "field 'orderCountTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_orderTimeTextView, "field 'orderTimeTextView'");
    target.orderTimeTextView = finder.castView(view, R.id.item_bill_detail_list_orderTimeTextView, "field 'orderTimeTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_shopNameTextView, "field 'shopNameTextView'");
    target.shopNameTextView = finder.castView(view, R.id.item_bill_detail_list_shopNameTextView, "field 'shopNameTextView'");
    view = finder.findRequiredView(source, R.id.item_bill_detail_list_siteNameTextView, "field 'siteNameTextView'");
    target.siteNameTextView = finder.castView(view, R.id.item_bill_detail_list_siteNameTextView, "field 'siteNameTextView'");
  }

  @Override public void unbind(T target) {
    // Sets the same five fields back to null, in the order bind assigned them.
    target.shopMoneyTextView = null;
    target.orderCountTextView = null;
    target.orderTimeTextView = null;
    target.shopNameTextView = null;
    target.siteNameTextView = null;
  }
}
