/*
 * Extends the binder of BaseDataListFragment. bind first lets the superclass bind its fields, then
 * looks up the no-permission layout as a required view. unbind clears the superclass fields first
 * and then this one.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageListFragmentNew$$ViewBinder<T extends MessageListFragmentNew> extends BaseDataListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
    target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.noOperatePermissionLinearLayout = null;
  }
}
