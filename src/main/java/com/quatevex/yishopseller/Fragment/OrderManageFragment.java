/*
 * Order management screen with two pages, group orders and takeout orders, in a view pager under
 * two tab labels. onCreate hides the hosting GroupActivity's toolbar, onCreateView binds the
 * views, and onActivityCreated builds the pager and opens the starting tab. Both swiping and
 * tapping a label keep the label highlight in step with the shown page. The views are unbound in
 * onDestroyView.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Adapter.TabPagerAdapter;
import com.quatevex.yishopseller.BaseCommonFragment;
import com.quatevex.yishopseller.View.CustomViewPager;
import com.quatevex.yishopseller.constant.ExtraKey;

import java.util.ArrayList;
import java.util.List;

public class OrderManageFragment extends BaseCommonFragment {
    @Bind(R.id.groupGoods)
    TextView groupGoods;
    @Bind(R.id.takeoutGoods)
    TextView takeoutGoods;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.viewpager)
    CustomViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the hosting activity to be a GroupActivity; any other host fails here
        // with a ClassCastException.
        layoutId = R.layout.fragment_order_manage;
        ((GroupActivity) getActivity()).hideToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the fields and click listeners that setupViewPager later relies on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager is set up after the views are bound, since it uses mViewPager and the tab
        // labels.
        setupViewPager();

    }

    private void setupViewPager() {
        Bundle arguments = getArguments();
        // A missing key gives "group". No arguments at all gives null, and since
        // "group".equals(null) is false, the takeout tab opens.
        String listType = arguments != null ? arguments.getString(ExtraKey.KEY_LIST_TYPE.getKey(), "group") : null;

        List<CommonFragment> fragments = new ArrayList<>();
        GroupOrderManageFragment groupOrderManageFragment = new GroupOrderManageFragment();
        // Both child pages share the same arguments bundle.
        groupOrderManageFragment.setArguments(arguments);
        fragments.add(groupOrderManageFragment);

        TakeoutOrderManageFragment takeoutOrderManageFragment = new TakeoutOrderManageFragment();
        takeoutOrderManageFragment.setArguments(arguments);
        fragments.add(takeoutOrderManageFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so neither page is destroyed when the other is
        // shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 is the group page; every other position is treated as takeout.
                if (position == 0) {
                    selectGroupTab();
                } else {
                    // Only the highlight changes here, because the pager has already moved to this
                    // page.
                    selectTakeoutTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setHasEffect(false);

        // The starting tab is opened without animation through the same show methods that the
        // label clicks use.
        if ("group".equals(listType)) {
            showGroupTab();
        } else {
            showTakeoutTab();
        }
    }


    /**
     * Back closes the hosting activity; the two labels switch pages.
     */
    @OnClick({R.id.back, R.id.groupGoods, R.id.takeoutGoods})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.groupGoods:
                showGroupTab();
                break;
            case R.id.takeoutGoods:
                showTakeoutTab();
                break;
        }
    }

    /**
     * Highlights the group label and clears the takeout one, without moving the pager.
     */
    private void selectGroupTab() {
        groupGoods.setSelected(true);
        takeoutGoods.setSelected(false);
    }

    /**
     * Highlights the label and jumps straight to page 0; the page listener then sets the same
     * highlight again.
     */
    private void showGroupTab() {
        selectGroupTab();
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Highlights the takeout label and clears the group one, without moving the pager.
     */
    private void selectTakeoutTab() {
        groupGoods.setSelected(false);
        takeoutGoods.setSelected(true);
    }

    /**
     * Highlights the label and jumps straight to page 1 without animation.
     */
    private void showTakeoutTab() {
        selectTakeoutTab();
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is gone, so they must not be used until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }
}
