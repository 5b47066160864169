/*
 * Fills the five view fields of an AddressChoiceViewHolder from its item view and clears them
 * again. bind looks up each view by id, casts it to the field's declared type and assigns it, one
 * field at a time; the quoted field name is the text ButterKnife puts in its error when an id is
 * missing or the view has another type.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class AddressChoiceViewHolder$$ViewBinder<T extends AddressChoiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries a view from findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.item_address_choice_allRelativeLayout, "field 'allRelativeLayout'");
    target.allRelativeLayout = finder.castView(view, R.id.item_address_choice_allRelativeLayout, "field 'allRelativeLayout'");
    view = finder.findRequiredView(source, R.id.item_address_choice_consignorTextView, "field 'consignorTextView'");
    target.consignorTextView = finder.castView(view, R.id.item_address_choice_consignorTextView, "field 'consignorTextView'");
    view = finder.findRequiredView(source, R.id.item_address_choice_consignor_phoneTextView, "field 'consignorPhoneTextView'");
    target.consignorPhoneTextView = finder.castView(view, R.id.item_address_choice_consignor_phoneTextView, "field 'consignorPhoneTextView'");
    view = finder.findRequiredView(source, R.id.item_address_choice_consignor_addressTextView, "field 'consignorAddressTextView'");
    target.consignorAddressTextView = finder.castView(view, R.id.item_address_choice_consignor_addressTextView, "field 'consignorAddressTextView'");
    view = finder.findRequiredView(source, R.id.item_address_choice_statusImageView, "field 'consignorStatusImageView'");
    target.consignorStatusImageView = finder.castView(view, R.id.item_address_choice_statusImageView, "field 'consignorStatusImageView'");
  }

  @Override public void unbind(T target) {
    // Unbinding drops every view reference, so the fields stay null until bind runs again.
    target.allRelativeLayout = null;
    target.consignorTextView = null;
    target.consignorPhoneTextView = null;
    target.consignorAddressTextView = null;
    target.consignorStatusImageView = null;
  }
}
