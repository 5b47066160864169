/*
 * Binds the back and search image views onto the history fragment after the parent binder has
 * bound its own views. Clicks on both go through debouncing listeners to the fragment's single
 * onViewClicked, which tells them apart by view id. Unbind clears the two references after the
 * parent unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class QrcodePayHistoryFragment$$ViewBinder<T extends QrcodePayHistoryFragment> extends BaseDataListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so the
        // layout must contain both the back and search views.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.back = null;
        target.search = null;
    }
}
