/*
 * Connects the single TextView field of DelayOrderViewHolder to its view in the item layout, and
 * clears it again. ButterKnife.bind reaches bind, and ButterKnife.unbind reaches unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class DelayOrderViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.DelayOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is absent from source, so
    // the field is never left silently null.
    view = finder.findRequiredView(source, R.id.item_delay_orderTextView, "field 'delayOrderTextView'");
    target.delayOrderTextView = finder.castView(view, R.id.item_delay_orderTextView, "field 'delayOrderTextView'");
  }

  @Override public void unbind(T target) {
    target.delayOrderTextView = null;
  }
}
