/*
 * Binds ConversationListFragment's conversation list widget and its error-banner container from
 * the layout, throwing through findRequiredView if either id is missing, and nulls both on unbind;
 * the fragment's handler and init code then rely on these fields.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.EaseConversationList;
import com.lyzb.jbxsj.R;

public class ConversationListFragment$$ViewBinder<T extends ConversationListFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.conversationList, "field 'conversationListView'");
        target.conversationListView = (EaseConversationList) finder.castView(view, R.id.conversationList, "field 'conversationListView'");
        view = finder.findRequiredView(source, R.id.fl_error_item, "field 'errorItemContainer'");
        target.errorItemContainer = (FrameLayout) finder.castView(view, R.id.fl_error_item, "field 'errorItemContainer'");
    }

    @Override public void unbind(T target) {
        target.conversationListView = null;
        target.errorItemContainer = null;
    }
}
