/*
 * Fills the content TextView and select ImageView of a ViewHolderStyleOneDialog row, and clears
 * both in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderStyleOneDialog$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderStyleOneDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in the binder's order, not the holder's field order. Each field is set
    // independently, so the order has no effect on the result.
    view = finder.findRequiredView(source, R.id.item_select_item_style_one_textView, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.item_select_item_style_one_textView, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.item_select_item_style_one_imageView, "field 'selectImageView'");
    target.selectImageView = finder.castView(view, R.id.item_select_item_style_one_imageView, "field 'selectImageView'");
  }

  @Override public void unbind(T target) {
    target.contentTextView = null;
    target.selectImageView = null;
  }
}
