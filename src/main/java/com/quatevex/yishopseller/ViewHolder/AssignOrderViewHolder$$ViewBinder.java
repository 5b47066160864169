/*
 * Fills the five view fields of an AssignOrderViewHolder, one check box and four text views, from
 * its item view, and clears them in unbind. Each id is looked up as a required view and cast to
 * the field's type; the quoted field name appears in ButterKnife's error when the id is absent or
 * the type does not match.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class AssignOrderViewHolder$$ViewBinder<T extends AssignOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_assign_order_choiceCheckBox, "field 'choiceCheckBox'");
    // castView casts to the field's type, here CheckBox; the text views below follow the same
    // pattern.
    target.choiceCheckBox = finder.castView(view, R.id.item_assign_order_choiceCheckBox, "field 'choiceCheckBox'");
    view = finder.findRequiredView(source, R.id.item_assign_order_shopTextView, "field 'shopTextView'");
    target.shopTextView = finder.castView(view, R.id.item_assign_order_shopTextView, "field 'shopTextView'");
    view = finder.findRequiredView(source, R.id.item_assign_order_personTextView, "field 'personTextView'");
    target.personTextView = finder.castView(view, R.id.item_assign_order_personTextView, "field 'personTextView'");
    view = finder.findRequiredView(source, R.id.item_assign_order_phoneTextView, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.item_assign_order_phoneTextView, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.item_assign_order_addressTextView, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.item_assign_order_addressTextView, "field 'addressTextView'");
  }

  @Override public void unbind(T target) {
    target.choiceCheckBox = null;
    target.shopTextView = null;
    target.personTextView = null;
    target.phoneTextView = null;
    target.addressTextView = null;
  }
}
