/*
 * Connects EditAddressFragment's five fields to their views: the tappable region label, the edit
 * fields for detailed address, contact name and contact number, and the confirm button. Each id is
 * looked up with findRequiredView, so a layout missing any of them fails in bind before the
 * fragment touches the fields. castView then casts each view to the type its field declares.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class EditAddressFragment$$ViewBinder<T extends EditAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label only names the field in the error raised for a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.fragment_edit_address_shipping_address_valueTextView, "field 'mAddressValueTextView'");
    target.mAddressValueTextView = finder.castView(view, R.id.fragment_edit_address_shipping_address_valueTextView, "field 'mAddressValueTextView'");
    view = finder.findRequiredView(source, R.id.fragment_edit_address_detailed_address_valueEditView, "field 'mDetailAddressValueTextView'");
    target.mDetailAddressValueTextView = finder.castView(view, R.id.fragment_edit_address_detailed_address_valueEditView, "field 'mDetailAddressValueTextView'");
    view = finder.findRequiredView(source, R.id.fragment_edit_address_confirmTextView, "field 'mConfigTextView'");
    target.mConfigTextView = finder.castView(view, R.id.fragment_edit_address_confirmTextView, "field 'mConfigTextView'");
    view = finder.findRequiredView(source, R.id.fragment_edit_address_contacts_valueEditView, "field 'mContactsValueEditText'");
    target.mContactsValueEditText = finder.castView(view, R.id.fragment_edit_address_contacts_valueEditView, "field 'mContactsValueEditText'");
    view = finder.findRequiredView(source, R.id.fragment_edit_address_contact_number_valueEditView, "field 'mContactNumberValueEditText'");
    target.mContactNumberValueEditText = finder.castView(view, R.id.fragment_edit_address_contact_number_valueEditView, "field 'mContactNumberValueEditText'");
  }

  /**
   * Nulls every bound field. No click listeners are set here, so the fragment attaches its own in
   * onCreateView.
   */
  @Override public void unbind(T target) {
    target.mAddressValueTextView = null;
    target.mDetailAddressValueTextView = null;
    target.mConfigTextView = null;
    target.mContactsValueEditText = null;
    target.mContactNumberValueEditText = null;
  }
}
