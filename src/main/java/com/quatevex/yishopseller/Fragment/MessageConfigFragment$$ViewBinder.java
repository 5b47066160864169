/*
 * Binds the two view fields of MessageConfigFragment from the inflated layout in source, and
 * clears them again on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class MessageConfigFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.MessageConfigFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_config_pullableLayout, "field 'mPullableLayout'");
        target.mPullableLayout = (PullableLayout) finder.castView(view, R.id.fragment_message_config_pullableLayout, "field 'mPullableLayout'");
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_config_pullableRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (CommonRecyclerView) finder.castView(view, R.id.fragment_message_config_pullableRecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Dropping both references keeps the old view tree from staying reachable through the
        // fragment.
        target.mPullableLayout = null;
        target.mRecyclerView = null;
    }

}
