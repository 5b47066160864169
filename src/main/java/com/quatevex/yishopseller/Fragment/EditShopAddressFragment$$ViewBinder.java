/*
 * Binds the shop-address editor, its hint label and its confirm button into the fragment's fields,
 * and clears them on unbind. Each lookup goes through findRequiredView, so a layout missing one of
 * these ids fails at bind time naming the field. castView then assigns each view to its field's
 * type, such as CommonEditText for the editor.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

public class EditShopAddressFragment$$ViewBinder<T extends EditShopAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_edit_text_commonEditText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.fragment_edit_text_commonEditText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.fragment_edit_text_hintTextView, "field 'mHintTextView'");
    target.mHintTextView = finder.castView(view, R.id.fragment_edit_text_hintTextView, "field 'mHintTextView'");
    view = finder.findRequiredView(source, R.id.fragment_edit_text_confirmButton, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, R.id.fragment_edit_text_confirmButton, "field 'mConfirmButton'");
  }

  /**
   * Nulls all three fields, so any access to them after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.mEditText = null;
    target.mHintTextView = null;
    target.mConfirmButton = null;
  }
}
