/*
 * Adds one binding to the shared list binder. After the parent binds the list views, the
 * no-permission layout is found by id and cast into the fragment's field; unbind clears it after
 * the parent's fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class BillListFragment$$ViewBinder<T extends BillListFragment> extends BaseDataListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    target.noOperatePermissionLinearLayout = (LinearLayout) finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.noOperatePermissionLinearLayout = null;
  }
}
