/*
 * Wires LocalLiveCommentManageFragment to its layout. bind looks up each required view by id,
 * stores the cast views in the fragment's fields, and routes clicks on the back, filter and two
 * tab views to onViewClick. unbind clears the stored fields once the view is gone.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.View.CustomViewPager;

public class LocalLiveCommentManageFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.LocalLiveCommentManageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent and uses the given description in its
        // message, so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.no_reply, "field 'noReply' and method 'onViewClick'");
        target.noReply = finder.castView(view, R.id.no_reply, "field 'noReply'");
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, so a double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.has_reply, "field 'hasReply' and method 'onViewClick'");
        target.hasReply = finder.castView(view, R.id.has_reply, "field 'hasReply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClick'");
        target.filter = finder.castView(view, R.id.filter, "field 'filter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // back only gets a click listener and no field holds it, which is why unbind leaves it
        // out.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.noReply = null;
        target.hasReply = null;
        target.mViewPager = null;
        target.filter = null;
    }
}
