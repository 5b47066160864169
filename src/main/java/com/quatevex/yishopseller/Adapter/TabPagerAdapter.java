/*
 * Supplies fragments to a pager and builds a custom title view for each tab. The fragment and
 * title lists are replaced through the setters. A null fragment list gives a count of 0, and a
 * null or empty title list leaves tab text blank.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lyzb.jbxsj.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * May stay null until `setFragments` is called; `getItem` and `getCount` both guard against
     * that.
     */
    private List<CommonFragment> fragments;

    private List<String> titles;

    public void setFragments(List<CommonFragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Inflates the tab layout with no parent. The title is set only when `titles` is non-empty,
     * and then `position` must be within its range.
     */
    public View getTabView(Context context, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_layout_title, null);

        TextView textView = (TextView) view.findViewById(R.id.layout_tab_layout_titleTextView);

        if (AppUtils.isEmptyList(titles) != true) {

            if (titles.size() > 0) {
                textView.setText(titles.get(position));
            }
        }

        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
