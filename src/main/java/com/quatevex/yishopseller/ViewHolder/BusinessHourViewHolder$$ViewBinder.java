/*
 * Fills the begin and end TextViews and the delete ImageView of a business hour item into a
 * BusinessHourViewHolder, and nulls them again in unbind. Each field is found by id in source and
 * cast to its declared type; the lookup throws when an id is missing, naming the field in the
 * message.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class BusinessHourViewHolder$$ViewBinder<T extends BusinessHourViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_business_hour_item_beginTextView, "field 'beginTextView'");
    target.beginTextView = finder.castView(view, R.id.fragment_business_hour_item_beginTextView, "field 'beginTextView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_item_endTextView, "field 'endTextView'");
    target.endTextView = finder.castView(view, R.id.fragment_business_hour_item_endTextView, "field 'endTextView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_item_deleteImageView, "field 'deleteImageView'");
    target.deleteImageView = finder.castView(view, R.id.fragment_business_hour_item_deleteImageView, "field 'deleteImageView'");
  }

  /**
   * Clears the three fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.beginTextView = null;
    target.endTextView = null;
    target.deleteImageView = null;
  }
}
