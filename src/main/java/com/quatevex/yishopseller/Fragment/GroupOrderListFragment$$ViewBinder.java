/*
 * Connects a GroupOrderListFragment to its inflated layout. The parent binder first fills the base
 * list fields, then this binder fills the search box, the search button and the pull-to-refresh
 * layout. unbind clears the same three fields after the parent's unbind. Each lookup uses
 * findRequiredView, so a layout that lacks one of these ids fails during binding rather than
 * leaving a null field.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;

import me.zongren.pullablelayout.Main.PullableLayout;

public class GroupOrderListFragment$$ViewBinder<T extends GroupOrderListFragment> extends BaseDataListFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T fragment, Object source) {
        super.bind(finder, fragment, source);
        fragment.layoutSearchOrderEditText = finder.castView((View)finder.findRequiredView(source, R.id.layout_search_orderEditText, "field 'layoutSearchOrderEditText'"), R.id.layout_search_orderEditText, "field 'layoutSearchOrderEditText'");
        // One lookup serves two purposes: it fills the button field and it is the view that gets
        // the click listener.
        View view = (View)finder.findRequiredView(source, R.id.layout_search_searchImageButton, "field 'layoutSearchSearchImageButton' and method 'onViewClicked'");
        fragment.layoutSearchSearchImageButton = finder.castView(view, R.id.layout_search_searchImageButton, "field 'layoutSearchSearchImageButton'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap runs one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
        fragment.mPullableLayout = finder.castView((View)finder.findRequiredView(source, R.id.layout_data_list_pullLayout, "field 'mPullableLayout'"), R.id.layout_data_list_pullLayout, "field 'mPullableLayout'");
    }

    @Override
    public void unbind(T fragment) {
        super.unbind(fragment);
        // Clearing the fields lets the fragment release the destroyed view hierarchy.
        fragment.layoutSearchOrderEditText = null;
        fragment.layoutSearchSearchImageButton = null;
        fragment.mPullableLayout = null;
    }
}
