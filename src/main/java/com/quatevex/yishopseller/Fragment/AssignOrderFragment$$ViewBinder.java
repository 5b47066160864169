/*
 * Binds the assign-order fragment's store list, confirm text and select-all check box to their
 * layout views, and releases them in unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class AssignOrderFragment$$ViewBinder<T extends AssignOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent, so layout renames
    // must be mirrored here.
    view = finder.findRequiredView(source, R.id.fragment_assign_orderRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_assign_orderRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_assign_order_confirmTextView, "field 'mConfirmTextView'");
    target.mConfirmTextView = finder.castView(view, R.id.fragment_assign_order_confirmTextView, "field 'mConfirmTextView'");
    view = finder.findRequiredView(source, R.id.fragment_assign_order_all_choiceCheckBox, "field 'mAllChoiceCheckBox'");
    target.mAllChoiceCheckBox = finder.castView(view, R.id.fragment_assign_order_all_choiceCheckBox, "field 'mAllChoiceCheckBox'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields lets the detached views be collected while the fragment itself
    // lives on.
    target.mRecyclerView = null;
    target.mConfirmTextView = null;
    target.mAllChoiceCheckBox = null;
  }
}
