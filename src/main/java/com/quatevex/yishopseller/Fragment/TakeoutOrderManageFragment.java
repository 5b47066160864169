/*
 * Hosts a tabbed pager of takeout order lists, one child fragment per order filter, and shows a
 * no-permission panel when the matching event arrives. After the view is bound, a delayed task
 * fills the page list, builds the adapter over it, attaches the page listener and then applies tab
 * titles. That order matters because setupTabs needs both the adapter and the tabs that TabLayout
 * creates from the pager. Titles can be replaced later through onListLoaded, which reruns the tab
 * setup. A still-pending delayed task is dropped when the view is destroyed.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.app.OrderButtonHelper;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.listener.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单管理界面
 */
public class TakeoutOrderManageFragment extends BaseCommonFragment
        implements ViewPager.OnPageChangeListener, ListCallback {
    /**
     * Pages in tab order; handed to the adapter and used by setupTabs as its loop count.
     */
    protected List<CommonFragment> fragments = new ArrayList<>();
    private TabPagerAdapter adapter;
    /**
     * Used only for the delayed setup, so that onDestroyView can cancel it.
     */
    Handler handler = new Handler();

    @Bind(R.id.layout_tab_layout_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.activity_order_list_viewPager)
    CustomViewPager mViewPager;

    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets this shared static value on OrderButtonHelper each time the screen is created.
        OrderButtonHelper.deliveryMode = 0;
        // Set in onCreate, which runs before onCreateView calls super.onCreateView.
        layoutId = R.layout.activity_order_list_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs 100 ms after the activity is created; clearing first keeps a rerun from
        // appending a second set of six pages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragments.clear();
                addFragments();
                setupViewPager();
                bindPageListener();
                loadTabTitles();
            }
        }, 100);
    }

    private void bindPageListener() {
        mViewPager.addOnPageChangeListener(this);
    }

    private void setupViewPager() {
        adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count (6 here) keeps every created page alive, so switching
        // tabs does not recreate the list fragments.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setHasEffect(false);
        // Jumps without animation to the index from the arguments; with no arguments or no such
        // key it opens on page 0.
        mViewPager.setCurrentItem(getInitialIndex(), false);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private int getInitialIndex() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt(ExtraKey.KEY_INDEX.getKey(), 0) : 0;
    }

    /**
     * Six pages in the same order as getTabTitles, each list fragment built with its own pair of
     * arguments; subclasses may override this.
     */
    protected void addFragments() {
        fragments.add(TakeoutOrderListFragment.newInstance(null, null));
        fragments.add(TakeoutOrderListFragment.newInstance(null, "0"));
        fragments.add(TakeoutOrderListFragment.newInstance(null, "1"));
        fragments.add(TakeoutOrderListFragment.newInstance(null, "2"));
        fragments.add(TakeoutOrderListFragment.newInstance("3", null));
        fragments.add(TakeoutOrderListFragment.newInstance("4", null));
    }

    private void loadTabTitles() {
        setTitles(getTabTitles());
    }

    public void setTitles(List<String> titles) {
        adapter.setTitles(titles);
        setupTabs();
    }

    /**
     * Default labels, where index i labels page i from addFragments.
     */
    protected List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待接单");
        titles.add("待发货");
        titles.add("配送中/待自提");
        titles.add("待评价");
        titles.add("退货");
        return titles;
    }


    /**
     * Replaces each tab's view with the adapter's view for that index, first detaching any old
     * custom view from its parent so it is not left attached there; the loop runs over
     * fragments.size().
     */
    private void setupTabs() {
        int count = fragments.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent parent = customView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            tab.setCustomView(adapter.getTabView(getActivity(), i));
        }
        // Marks the currently selected tab's view as selected so it starts highlighted, for
        // example tab 2 when the arguments opened page 2.
        TabLayout.Tab selectedTab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        selectedTab.getCustomView().setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onListLoaded(List<String> titles) {
        // Titles from the list callback replace the defaults and every tab view is rebuilt.
        setTitles(titles);
    }

    @Override
    public void onEvent(EventMessage msg) {
        switch (EventType.fromOrdinal(msg.getType())) {
            case EVENT_NO_PERMISSION:
                // Only this event is handled; it shows the panel, and nothing here hides it again.
                noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending setup is removed before the views are released, so the delayed task cannot touch
        // unbound views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
