/*
 * Fills and clears the title, time and read TextView fields of a MessageListViewHolder. bind does
 * a required lookup and cast for each id, and unbind nulls all three fields.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageListViewHolder$$ViewBinder<T extends MessageListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_message_list_titleTextView, "field 'title'");
        target.title = finder.castView(view, R.id.item_message_list_titleTextView, "field 'title'");
        view = finder.findRequiredView(source, R.id.item_message_list_timeTextView, "field 'time'");
        target.time = finder.castView(view, R.id.item_message_list_timeTextView, "field 'time'");
        // The read field is found by the id activity_root_tab_cart_badgeTextView, so the message
        // item layout must contain a TextView with that id or bind throws.
        view = finder.findRequiredView(source, R.id.activity_root_tab_cart_badgeTextView, "field 'read'");
        target.read = finder.castView(view, R.id.activity_root_tab_cart_badgeTextView, "field 'read'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.time = null;
        target.read = null;
    }
}
