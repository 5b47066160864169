/*
 * Connects a GroupOrderManageFragment to its layout by filling the no-permission panel, the tab
 * strip and the view pager through required lookups. A missing id fails at bind time. There is no
 * parent binder and no click wiring. unbind nulls the same three fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.CustomViewPager;

public class GroupOrderManageFragment$$ViewBinder<T extends GroupOrderManageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        fragment.noOperatePermissionLinearLayout = finder.castView((View)finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'"), R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
        fragment.mTabLayout = finder.castView((View)finder.findRequiredView(source, R.id.layout_tab_layout_tabLayout, "field 'mTabLayout'"), R.id.layout_tab_layout_tabLayout, "field 'mTabLayout'");
        fragment.mViewPager = finder.castView((View)finder.findRequiredView(source, R.id.activity_order_list_viewPager, "field 'mViewPager'"), R.id.activity_order_list_viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T fragment) {
        // Nulling the views releases the destroyed hierarchy. This runs when the fragment calls
        // ButterKnife.unbind.
        fragment.noOperatePermissionLinearLayout = null;
        fragment.mTabLayout = null;
        fragment.mViewPager = null;
    }
}
