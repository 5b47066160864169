/*
 * Shows day, week and month statistics as three tabbed pages, and titles the host activity by the
 * statistics type in the arguments. onCreateView binds the views and then builds the pager
 * synchronously. The adapter must exist before setupTabs hands it titles and asks it for tab
 * views. Every page is given this fragment's arguments, so each reads the same type.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.constant.ExtraKey;

import java.util.ArrayList;
import java.util.List;

public class TakeoutStatisticsFragment extends BaseCommonFragment {
    /**
     * Page list in tab order, rebuilt on each view creation.
     */
    protected List<CommonFragment> fragments = new ArrayList<>();
    private TabPagerAdapter adapter;
    @Bind(R.id.layout_tab_layout_tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.statisticsViewPager)
    CustomViewPager statisticsViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_takeout_statistics;
        // The type key picks the activity title for 1, 2 or 3; any other value leaves the title
        // unchanged, including 0, which getInt returns when the key is absent, and so does having
        // no arguments at all.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int type = bundle.getInt(ExtraKey.KEY_TYPE_STATISTICS_ORDERMENT.getKey());
            switch (type) {
                case 1:
                    getActivity().setTitle("团购统计");
                    break;
                case 2:
                    getActivity().setTitle("到店付统计");
                    break;
                case 3:
                    getActivity().setTitle("外卖统计");
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        setupAdapter();
        setupTabs();
    }

    private void setupAdapter() {
        // Clearing keeps a recreated view from stacking three more pages onto the old ones.
        fragments.clear();
        DayStatisticsFragment dayStatisticsFragment = new DayStatisticsFragment();
        dayStatisticsFragment.setArguments(this.getArguments());
        fragments.add(dayStatisticsFragment);

        WeekStatisticsFragment weekStatisticsFragment = new WeekStatisticsFragment();
        weekStatisticsFragment.setArguments(this.getArguments());
        fragments.add(weekStatisticsFragment);

        MonthStatisticsFragment monthStatisticsFragment = new MonthStatisticsFragment();
        monthStatisticsFragment.setArguments(this.getArguments());
        fragments.add(monthStatisticsFragment);

        adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        statisticsViewPager.setAdapter(adapter);
        // With three pages the limit is 3, so all of them stay alive once created.
        statisticsViewPager.setOffscreenPageLimit(fragments.size());
        statisticsViewPager.setHasEffect(false);
        // Always opens on the day page, index 0.
        statisticsViewPager.setCurrentItem(0, false);
    }

    private void setupTabs() {
        // Labels match pages by index: day, week, month.
        List<String> titles = new ArrayList<>();
        titles.add("日报");
        titles.add("周报");
        titles.add("月报");
        adapter.setTitles(titles);
        // Tabs are created only after the titles are set, so each tab takes its label from the
        // adapter.
        tabLayout.setupWithViewPager(statisticsViewPager);
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            // An old custom view is detached from its parent before the tab gets a new one from
            // the adapter.
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(adapter.getTabView(getActivity(), i));
        }
        // At creation this highlights tab 0, since the pager starts on page 0.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        selectedTab.getCustomView().setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
