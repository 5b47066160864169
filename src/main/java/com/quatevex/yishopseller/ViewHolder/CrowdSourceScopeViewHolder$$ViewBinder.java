/*
 * Binds a crowd source scope item's TextView, ImageView and LinearLayout into a
 * CrowdSourceScopeViewHolder, and sets them back to null in unbind. The lookups run in that order,
 * and a missing id or wrong view class stops bind with an error naming the field, leaving the
 * later fields unset.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CrowdSourceScopeViewHolder$$ViewBinder<T extends CrowdSourceScopeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_crowd_source_scope_textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.item_crowd_source_scope_textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.item_crowd_source_scope_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_crowd_source_scope_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.item_crowd_source_scope_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.item_crowd_source_scope_layout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.imageView = null;
    target.linearLayout = null;
  }
}
