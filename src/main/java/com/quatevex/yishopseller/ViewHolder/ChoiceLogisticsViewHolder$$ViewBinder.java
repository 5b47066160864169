/*
 * Binds a logistics choice row's TextView, ImageView and RelativeLayout into a
 * ChoiceLogisticsViewHolder, and nulls them again in unbind. Each id is looked up in source and
 * cast to the field's type; either step throws with the field named in the message.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ChoiceLogisticsViewHolder$$ViewBinder<T extends ChoiceLogisticsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_choice_logisticsTextView, "field 'choiceLogisticsTextView'");
    target.choiceLogisticsTextView = finder.castView(view, R.id.item_choice_logisticsTextView, "field 'choiceLogisticsTextView'");
    view = finder.findRequiredView(source, R.id.item_choice_logisticsImageView, "field 'choiceLogisticsImageView'");
    target.choiceLogisticsImageView = finder.castView(view, R.id.item_choice_logisticsImageView, "field 'choiceLogisticsImageView'");
    // The row id must resolve to a RelativeLayout, since castView checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.item_choice_logistics, "field 'choiceLogisticsRelativeLayout'");
    target.choiceLogisticsRelativeLayout = finder.castView(view, R.id.item_choice_logistics, "field 'choiceLogisticsRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.choiceLogisticsTextView = null;
    target.choiceLogisticsImageView = null;
    target.choiceLogisticsRelativeLayout = null;
  }
}
