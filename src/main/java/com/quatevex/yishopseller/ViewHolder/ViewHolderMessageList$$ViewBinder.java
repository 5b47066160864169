/*
 * Binds a message list row's title, time and read TextViews onto a ViewHolderMessageList, and
 * clears them on unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderMessageList$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderMessageList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_message_list_titleTextView, "field 'title'");
    target.title = finder.castView(view, R.id.item_message_list_titleTextView, "field 'title'");
    view = finder.findRequiredView(source, R.id.item_message_list_timeTextView, "field 'time'");
    target.time = finder.castView(view, R.id.item_message_list_timeTextView, "field 'time'");
    // The read field is looked up by R.id.activity_root_tab_cart_badgeTextView. The message row
    // layout must contain a TextView with exactly that id, or bind fails naming field 'read'.
    view = finder.findRequiredView(source, R.id.activity_root_tab_cart_badgeTextView, "field 'read'");
    target.read = finder.castView(view, R.id.activity_root_tab_cart_badgeTextView, "field 'read'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.time = null;
    target.read = null;
  }
}
