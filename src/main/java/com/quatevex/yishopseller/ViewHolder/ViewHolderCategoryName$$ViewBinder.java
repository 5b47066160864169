/*
 * Assigns the arrow and name TextViews of a category name row to a ViewHolderCategoryName, and
 * clears them in unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderCategoryName$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryName> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both fields are TextViews, so castView checks that each found view is a TextView. Anything
    // else makes bind fail, naming the field.
    view = finder.findRequiredView(source, R.id.item_category_name_arrowTextView, "field 'arrowTextView'");
    target.arrowTextView = finder.castView(view, R.id.item_category_name_arrowTextView, "field 'arrowTextView'");
    view = finder.findRequiredView(source, R.id.item_category_name_nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_category_name_nameTextView, "field 'nameTextView'");
  }

  @Override public void unbind(T target) {
    target.arrowTextView = null;
    target.nameTextView = null;
  }
}
