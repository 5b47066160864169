/*
 * Fills an IndexCenterViewHolder's layout, label and message-count views from its row view and
 * clears them again on unbind. Each lookup is by resource id, and the description string names the
 * field, so a failure message says which binding broke.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class IndexCenterViewHolder$$ViewBinder<T extends IndexCenterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_index_center_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.fragment_index_center_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.fragment_index_center_textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_index_center_textView, "field 'textView'");
    // This view is required like the others. A center row layout without this id makes bind throw,
    // so this holder needs a layout that contains the count view.
    view = finder.findRequiredView(source, R.id.fragment_index_center_messageCountTextView, "field 'messageCountTextView'");
    target.messageCountTextView = finder.castView(view, R.id.fragment_index_center_messageCountTextView, "field 'messageCountTextView'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.textView = null;
    target.messageCountTextView = null;
  }
}
