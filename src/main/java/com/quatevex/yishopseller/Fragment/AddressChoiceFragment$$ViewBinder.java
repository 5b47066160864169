/*
 * ButterKnife binder for AddressChoiceFragment. bind finds three required views by id in the
 * source (the recycler list, the confirm text and the no-permission layout) and casts each into
 * the matching target field. A missing id makes findRequiredView fail rather than leave a field
 * null. unbind sets the same three fields back to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class AddressChoiceFragment$$ViewBinder<T extends AddressChoiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_address_choiceRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_address_choiceRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_address_choice_confirmTextView, "field 'mConfirmTextView'");
    target.mConfirmTextView = finder.castView(view, R.id.fragment_address_choice_confirmTextView, "field 'mConfirmTextView'");
    view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
  }

  /**
   * Clearing the references lets the fragment drop its views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mConfirmTextView = null;
    target.noOperatePermissionLinearLayout = null;
  }
}
