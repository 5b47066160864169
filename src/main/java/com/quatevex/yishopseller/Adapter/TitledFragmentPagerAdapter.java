/*
 * Pages through a fixed list of fragments and, when a titles array is given, labels each page from
 * the same index.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quatevex.yishopseller.Util.AppUtils;

import java.util.List;

public class TitledFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles array is indexed by position directly, so it must be at least as long
        // as the fragment list. Otherwise PagerAdapter's default title is used.
        if (!AppUtils.isEmptyArray(titles)) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
