/*
 * Connects the three annotated view fields of the takeout order screen to views in its inflated
 * layout, and clears them again on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class TakeoutOrderManageFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.TakeoutOrderManageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView looks the id up under source and fails with the quoted field
        // description if it is absent; castView then converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
        target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
        view = finder.findRequiredView(source, R.id.layout_tab_layout_tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.layout_tab_layout_tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.activity_order_list_viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.activity_order_list_viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the destroyed view tree.
        target.noOperatePermissionLinearLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
