/*
 * Builds a tabbed order screen in place of a single fragment. onCreate inflates the pager layout
 * into the common container, creates one fragment per status, then wires adapter, pager and
 * TabLayout. Tab titles come from getTabTitles at first and are later rebuilt through
 * onListLoaded. The KEY_INDEX extra picks both the tab opened first and the fragment told to load
 * at once.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.OrderListFragment;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.listener.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表 父控制器: one OrderListFragment tab per order status. The first tab reports the
 * counts, which replace the tab titles through onListLoaded.
 */
public class OrderListActivity extends BaseCommonActivity implements ListCallback {
    /**
     * Index i is the status sent to tab i, titled by entry i of getTabTitles; the empty status is
     * the 全部 tab.
     */
    private static final String[] STATUSES = {"", "unpayed", "unshipped", "assign", "shipped", "finished", "closed", "backing", "cancel"};

    private CustomViewPager viewPager;
    protected TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * List order is tab order and must match getTabTitles.
     */
    protected List<CommonFragment> fragments = new ArrayList<>();

    @Override
    protected CommonFragment createFragment() {
        // No single fragment: onCreate inflates the tabbed content into the common container
        // itself.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout fragmentContainer = (FrameLayout) findViewById(R.id.activity_common_fragment_container);
        // Inflated with no parent, so the root's layout_ attributes are dropped and addView gives
        // it FrameLayout's default match_parent size.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_order_list_new, null);
        fragmentContainer.addView(contentView);

        viewPager = (CustomViewPager) findViewById(R.id.activity_order_list_viewPager);
        tabLayout = (TabLayout) findViewById(R.id.layout_tab_layout_tabLayout);

        createFragments();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive, so swiping never recreates a
        // list.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setHasEffect(false);
        tabLayout.setupWithViewPager(viewPager);
        // More than four tabs scroll; the nine here always do, while a subclass with four or fewer
        // gets fixed tabs.
        tabLayout.setTabMode(fragments.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // Run after setupWithViewPager, since the tabs that getTabAt returns exist only from then
        // on.
        setTabTitles(getTabTitles());

        int index = getIntent().getIntExtra(ExtraKey.KEY_INDEX.getKey(), 0);
        // 0 is already the pager's start page; a value past the last tab is ignored, so e.g.
        // KEY_INDEX 3 opens 待发货已指派.
        if (index > 0 && index < fragments.size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Adds the tab fragments; the tab opened first loads at once, the others when shown.
     */
    protected void createFragments() {
        int index = getIntent().getIntExtra(ExtraKey.KEY_INDEX.getKey(), 0);
        for (int i = 0; i < STATUSES.length; i++) {
            // The boolean marks the one tab matching KEY_INDEX; passing this lets each fragment
            // report counted titles back to onListLoaded.
            fragments.add(OrderListFragment.newInstance(STATUSES[i], i == index, this));
        }
    }

    protected List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货未指派");
        titles.add("待发货已指派");
        titles.add("已发货");
        titles.add("已完成");
        titles.add("已关闭");
        titles.add("退款中");
        titles.add("取消订单申请");
        return titles;
    }

    private void setTabTitles(List<String> titles) {
        // The adapter keeps the titles that getTabView reads when building each tab's view below.
        pagerAdapter.setTitles(titles);
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab item = tabLayout.getTabAt(i);
            View itemView = item.getCustomView();
            if (itemView != null) {
                // The old custom view is detached from its parent before the tab is given a new
                // view from getTabView.
                ViewParent parent = itemView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(itemView);
                }
            }
            item.setCustomView(pagerAdapter.getTabView(this, i));
        }
        // The currently selected tab's new view is marked selected so it shows as current.
        View view = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView();
        view.setSelected(true);
    }

    /**
     * Titles with counts reported by a tab replace the plain ones.
     */
    @Override
    public void onListLoaded(List<String> titles) {
        // A list whose size differs from the tab count is dropped, e.g. 8 titles for 9 tabs, so no
        // title lands on the wrong tab.
        if (titles.size() == fragments.size()) {
            setTabTitles(titles);
        }
    }
}
