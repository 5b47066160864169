/*
 * Hosts five order-list pages in a swipeable pager with scrollable tabs, one page per order
 * status. Views are bound in onCreateView. After the activity is created, a 100 ms delayed task
 * fills the page list, attaches the adapter, links the tabs and installs custom tab views with
 * titles. onDestroyView removes that task if it is still pending. Titles can be replaced later
 * through onListLoaded. A no-permission event reveals an overlay panel.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class GroupOrderManageFragment extends BaseCommonFragment implements
        ViewPager.OnPageChangeListener, ListCallback {

    @Bind(R.id.layout_tab_layout_tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.activity_order_list_viewPager)
    CustomViewPager mViewPager;
    @Bind(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout)
    LinearLayout noOperatePermissionLinearLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * Pager pages by position. Index i lines up with tab i and with title i.
     */
    protected List<CommonFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared static deliveryMode to 0 whenever this screen is created.
        OrderButtonHelper.deliveryMode = 0;
        layoutId = R.layout.activity_order_list_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Created on the thread that builds the fragment, so the delayed setup runs there too.
     */
    Handler handler = new Handler();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up pages and tabs after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The order matters. addFragments must fill fragments before setupViewPager sizes the
                // adapter and offscreen limit. setupWithViewPager must create the tabs before
                // loadTabTitles reaches getTabAt.
                fragments.clear();
                addFragments();
                setupViewPager();

                registerPageListener();
                loadTabTitles();
            }
        },100);
    }

    private void registerPageListener() {
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * The offscreen limit equals the page count, so all five list pages stay alive and keep their
     * loaded data. The initial page is selected without animation, before the tabs are linked.
     */
    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setHasEffect(false);

        mViewPager.setCurrentItem(getInitialIndex(), false);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Reads KEY_INDEX from the arguments and falls back to 0 when there are no arguments or no
     * key.
     */
    private int getInitialIndex() {
        int index = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt(ExtraKey.KEY_INDEX.getKey(), 0);
        }
        return index;
    }

    /**
     * The status strings "0" to "4" line up by position with the five titles from buildTabTitles.
     */
    protected void addFragments() {
        fragments.add(GroupOrderListFragment.newInstance("0"));
        fragments.add(GroupOrderListFragment.newInstance("1"));
        fragments.add(GroupOrderListFragment.newInstance("2"));
        fragments.add(GroupOrderListFragment.newInstance("3"));
        fragments.add(GroupOrderListFragment.newInstance("4"));
    }


    private void loadTabTitles() {
        List<String> tabTitles = buildTabTitles();
        updateTabTitles(tabTitles);
    }

    /**
     * Replaces the adapter's titles and rebuilds every tab's custom view, so it needs
     * setupViewPager to have run first.
     */
    public void updateTabTitles(List<String> tabTitles) {
        pagerAdapter.setTitles(tabTitles);
        setupTabs();
    }

    protected List<String> buildTabTitles() {
        List<String> tabTitles=new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待付款");
        tabTitles.add("待使用");
        tabTitles.add("待评价");
        tabTitles.add("退款");

        return tabTitles;
    }

    /**
     * For each page, an old custom view is detached from its parent before a new one from the
     * adapter is set. The selected tab's view is then marked selected, because newly built views
     * start unselected.
     */
    private void setupTabs() {
        int num = fragments.size();
        for (int i = 0; i < num; ++i) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View tabView = tab.getCustomView();
            if (tabView != null && tabView.getParent() != null) {
                ((ViewGroup) tabView.getParent()).removeView(tabView);
            }
            tab.setCustomView(pagerAdapter.getTabView(getActivity(), i));
        }

        mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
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

    /**
     * Titles delivered through ListCallback replace the tab labels in the same way as the first
     * load.
     */
    @Override
    public void onListLoaded(List<String> tabTitles) {
        updateTabTitles(tabTitles);
    }

    /**
     * Only EVENT_NO_PERMISSION is handled. It shows the overlay, and nothing here hides it again.
     */
    @Override
    public void onEvent(EventMessage event) {
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_NO_PERMISSION:
                noOperatePermissionLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message, so a setup task that has not run yet cannot
        // reach the unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }


}
