/*
 * Shows seller goods in three tabbed pages backed by GoodsListFragment, with a scan button, a
 * category view and a search box above them. createFragment returns null here. Instead, onCreate
 * inflates its own layout into the shell's fragment container, then clears restored list
 * fragments, builds the pages, wires the ViewPager and TabLayout, and sets the titles.
 * currentFragment and refreshTarget follow the selected tab, and edit mode, category clicks and
 * refreshes are forwarded to them. The pages report back through ValueCallback, which sets the
 * category label, and ListCallback, which sends new tab titles.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.util.toast.ToastUtil;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsListFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.app.EventBusHelper;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.listener.ListCallback;
import com.quatevex.yishopseller.listener.ValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 父控制器
 *
 */
public class GoodsListActivity extends BaseCommonActivity implements ValueCallback, ListCallback {
    private CustomViewPager viewPager;
    protected TabLayout tabLayout;
    protected TextView scanButton;
    protected TextView classifyScanView;
    protected EditText searchEditText;
    private LinearLayout topLayout;
    private TabPagerAdapter pagerAdapter;
    /**
     * Toggled by the edit menu item. While it is true, the header and tabs are hidden and paging
     * is blocked.
     */
    private boolean editing;
    /**
     * The page that receives edit, category and search calls. createFragments sets it to the first
     * page, and it is replaced on each tab selection.
     */
    protected SearchCallback currentFragment;
    private StatusCallback refreshTarget;
    /**
     * Holds the pages in tab order, so index i matches tab i. The tab listener casts entries to
     * SearchCallback and StatusCallback, so each page must implement both.
     */
    protected List<CommonFragment> fragments = new ArrayList<>();

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout fragmentContainer = (FrameLayout) findViewById(R.id.activity_common_fragment_container);
        // The layout is inflated with no parent and then added to the shell container, so the
        // goods list layout sits inside the shell.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_goods_list, null);
        fragmentContainer.addView(contentView);

        findViews();
        // Order matters here. Views are found first because every later step uses them. Restored
        // GoodsListFragment instances are removed so that only the new pages, which hold this
        // activity as their callbacks, remain in the fragment manager. The titles need
        // pagerAdapter, which setupViewPager creates.
        removeRestoredFragments();
        createFragments();
        setupViewPager();
        setListeners();

        loadTabTitles();
    }

    /**
     * Protected so that a subclass can supply other titles. This version uses the three fixed
     * labels.
     */
    protected void loadTabTitles() {
        setTabTitles(getTabTitles());
    }

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (3 here), so every page stays alive and keeps
        // its state when tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCanScroll(true);
        viewPager.setHasEffect(false);

        // setupWithViewPager creates one tab per adapter page. refreshTabs later replaces each
        // tab's view with a custom one.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void setListeners() {
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only when the camera is usable. Otherwise a toast asks the
                // user to grant camera permission in settings.
                if(checkCameraAvailable()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ExtraKey.KEY_SCAN_TYPE.getKey(), "Goods");
                    openActivityWithBundle(ScanCodeActivity.class, bundle);
                }else{
                    ToastUtil.show(GoodsListActivity.this, "没有拍照权限，请到设置里开启权限");
                }
            }
        });

        classifyScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page decides what happens on a category click; it gets topLayout as
                // the view to work from.
                currentFragment.onMenuClick(topLayout);
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, such as the keyboard search key, runs search. Its false
                // result leaves the event unconsumed, so default handling continues.
                return search();
            }
        });

        setSearchTouchListener();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                currentFragment = (SearchCallback) fragments.get(position);
                refreshTarget = (StatusCallback) fragments.get(position);
                // The page reloads on every selection, so it shows fresh data each time its tab is
                // picked.
                refreshTarget.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setSearchTouchListener() {
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击输入框右侧图标时执行搜索
                Drawable rightDrawable = searchEditText.getCompoundDrawables()[2];
                // Index 2 of getCompoundDrawables is the right-hand drawable. Only the finger lift
                // is checked, so one tap triggers one search.
                if (null != rightDrawable && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as a hit on the icon when x is past the width minus the right
                    // padding minus the icon width. For example, with width 600, padding 20 and
                    // icon 40, x must be greater than 540.
                    if (event.getX() > searchEditText.getWidth() - searchEditText.getPaddingRight() - rightDrawable.getIntrinsicWidth()){
                        search();
                    }
                }

                // Returning false leaves the touch to the EditText, so focus and cursor placement
                // still work.
                return false;
            }
        });
    }

    /**
     * Protected so that the search screen can search in place. Here a non-empty trimmed key opens
     * GoodsListSearchActivity, and an empty key only shows a hint. Both paths return false.
     */
    protected boolean search() {
        String key = searchEditText.getText().toString().trim();
        if (AppUtils.isEmptyText(key)) {
            showToast(getResources().getString(R.string.hintSearchGoods));
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.KEY_SEARCH_KEY.getKey(), key);
        openActivityWithBundle(GoodsListSearchActivity.class, bundle);
        return false;
    }

    protected void createFragments() {
        // Page codes "2", "1" and "3" line up with the titles 出售中, 已下架 and 待审核. Only the first
        // page gets true, and it starts as both currentFragment and refreshTarget to match tab 0.
        GoodsListFragment saleFragment = GoodsListFragment.newInstance("2", true, this, this);
        currentFragment = saleFragment;
        refreshTarget = saleFragment;
        fragments.add(saleFragment);
        fragments.add(GoodsListFragment.newInstance("1", false, this, this));
        fragments.add(GoodsListFragment.newInstance("3", false, this, this));
    }

    private void removeRestoredFragments() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> restored = fm.getFragments();
        // There is nothing to remove when the manager returns no fragment list.
        if (restored == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : restored) {
            if (f instanceof GoodsListFragment) {
                ft.remove(f);
            }
        }
        ft.commit();
        // Runs the removal at once, so it completes before the new pages are added.
        fm.executePendingTransactions();
    }

    protected void findViews() {
        viewPager = (CustomViewPager) findViewById(R.id.activity_goods_list_viewPager);
        tabLayout = (TabLayout) findViewById(R.id.layout_tab_layout_tabLayout);
        scanButton = (TextView) findViewById(R.id.activity_goods_list_scanTextView);
        classifyScanView = (TextView) findViewById(R.id.activity_goods_list_classifyScanTextView);
        searchEditText = (EditText) findViewById(R.id.activity_goods_list_searchEditText);
        topLayout = (LinearLayout) findViewById(R.id.activity_goods_list_topLayout);
    }

    public void setTabTitles(List<String> titles) {
        // Titles go to the adapter first, because refreshTabs asks the adapter for each tab view.
        pagerAdapter.setTitles(titles);
        refreshTabs();
    }

    /**
     * Builds a new custom view for every tab. Any old custom view is first detached from its
     * parent, because an Android view can have only one parent. The loop expects the tab count to
     * match fragments.size().
     */
    private void refreshTabs() {
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab item = tabLayout.getTabAt(i);
            View itemView = item.getCustomView();
            if (itemView != null) {
                ViewParent parent = itemView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(itemView);
                }
            }
            View tabItemView = pagerAdapter.getTabView(this, i);
            item.setCustomView(tabItemView);
        }

        // The selected tab's new view is marked selected so its styling matches the current page.
        View view = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView();
        view.setSelected(true);
    }

    private List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("出售中");
        titles.add("已下架");
        titles.add("待审核");
        return titles;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goods_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Finds the menu item's view by its id to change its label. Each tap flips between
                // 完成 (editing) and 编辑 (not editing) and tells the current page that editing
                // started or ended.
                TextView editTextView = (TextView) findViewById(R.id.action_edit);
                editing = !editing;
                if (editing) {
                    editTextView.setText("完成");
                    currentFragment.onEditStart();
                    topLayout.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                } else {
                    editTextView.setText("编辑");
                    currentFragment.onEditEnd();
                    topLayout.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                }
                // Swiping is blocked while editing, so the page being edited stays in view.
                viewPager.setCanScroll(!editing);
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Calls the activity makes on the current page: onEditStart and onEditEnd from the edit menu,
     * onMenuClick from the category view, and onTitleChange with a new keyword from the search
     * screen.
     */
    public interface SearchCallback {
        void onEditStart();

        void onMenuClick(View v);

        void onTitleChange(String key);

        void onEditEnd();
    }

    /**
     * Implemented by each page so the activity can ask it to reload when its tab is selected.
     */
    public interface StatusCallback {
        void refresh();
    }

    /**
     * A page can send new titles. They replace the adapter's titles, and the tab views are
     * rebuilt.
     */
    @Override
    public void onListLoaded(List<String> titles) {
        setTabTitles(titles);
    }

    /**
     * A page sends the label to show on the category view.
     */
    @Override
    public void onValue(String value) {
        classifyScanView.setText(value);
    }

    public void hideClassifyScan() {
        classifyScanView.setVisibility(View.GONE);
    }

    public void hideTabLayout() {
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * When the activity receives a new intent, it posts a refresh event through EventBusHelper
     * instead of reloading the pages directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EventBusHelper.postRefreshGoodsList();
    }
}
