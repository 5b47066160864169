/*
 * Binds the statistics screen's tab layout and pager fields to their views, failing with the
 * quoted field name if an id is missing, and clears both fields on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class TakeoutStatisticsFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.TakeoutStatisticsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_tab_layout_tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.layout_tab_layout_tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.statisticsViewPager, "field 'statisticsViewPager'");
        target.statisticsViewPager = finder.castView(view, R.id.statisticsViewPager, "field 'statisticsViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view tree.
        target.tabLayout = null;
        target.statisticsViewPager = null;
    }
}
