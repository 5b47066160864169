/*
 * Finds the icon, title and message-count views of an index menu row by id and stores them on an
 * IndexMenuViewHolder; unbind nulls the same three fields.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class IndexMenuViewHolder$$ViewBinder<T extends IndexMenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its result type from the target field. If the view with this id is not an
    // ImageView, bind fails here rather than later when an image is set.
    view = finder.findRequiredView(source, R.id.fragment_index_menuImageView, "field 'menuImageView'");
    target.menuImageView = finder.castView(view, R.id.fragment_index_menuImageView, "field 'menuImageView'");
    view = finder.findRequiredView(source, R.id.fragment_index_menuTextView, "field 'menuTextView'");
    target.menuTextView = finder.castView(view, R.id.fragment_index_menuTextView, "field 'menuTextView'");
    view = finder.findRequiredView(source, R.id.fragment_index_menu_message_countTextView, "field 'messageCountTextView'");
    target.messageCountTextView = finder.castView(view, R.id.fragment_index_menu_message_countTextView, "field 'messageCountTextView'");
  }

  /**
   * Clears every field that bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.menuImageView = null;
    target.menuTextView = null;
    target.messageCountTextView = null;
  }
}
