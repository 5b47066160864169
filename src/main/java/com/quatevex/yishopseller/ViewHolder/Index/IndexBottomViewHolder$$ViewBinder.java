/*
 * Copies the two child views of a bottom index row into an IndexBottomViewHolder: bind finds each
 * one by resource id inside the source view and casts it to its field's type, and unbind clears
 * the same fields.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class IndexBottomViewHolder$$ViewBinder<T extends IndexBottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so layout and
    // textView are both set after a successful bind.
    view = finder.findRequiredView(source, R.id.fragment_index_bottom_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.fragment_index_bottom_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.fragment_index_bottom_textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_index_bottom_textView, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.textView = null;
  }
}
