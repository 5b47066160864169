/*
 * Fills the name TextView and select ImageView of a ViewHolderAttributeInfo from the row under
 * source, and clears both in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderAttributeInfo$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderAttributeInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong class, makes bind fail with a message naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.item_attribute_info_nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_attribute_info_nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.item_attribute_info_selectImageView, "field 'selectImageView'");
    target.selectImageView = finder.castView(view, R.id.item_attribute_info_selectImageView, "field 'selectImageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.selectImageView = null;
  }
}
