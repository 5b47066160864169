/*
 * Wires the three level TextViews, the ImageView and the enclosing RelativeLayout of a classify
 * row into a ClassifyViewHolder, and clears all five in unbind. Fields are set one after another
 * in declaration order, each by an id lookup in source followed by a cast to the field's type.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ClassifyViewHolder$$ViewBinder<T extends ClassifyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_classify_one_levelTextView, "field 'classifyOneTextView'");
    target.classifyOneTextView = finder.castView(view, R.id.item_classify_one_levelTextView, "field 'classifyOneTextView'");
    view = finder.findRequiredView(source, R.id.item_classify_two_levelTextView, "field 'classifyTwoTextView'");
    target.classifyTwoTextView = finder.castView(view, R.id.item_classify_two_levelTextView, "field 'classifyTwoTextView'");
    view = finder.findRequiredView(source, R.id.item_classify_three_levelTextView, "field 'classifyThreeTextView'");
    target.classifyThreeTextView = finder.castView(view, R.id.item_classify_three_levelTextView, "field 'classifyThreeTextView'");
    view = finder.findRequiredView(source, R.id.item_classifyImageView, "field 'classifyImageView'");
    target.classifyImageView = finder.castView(view, R.id.item_classifyImageView, "field 'classifyImageView'");
    // The field all takes the view with id item_classifyRelativeLayout; if that view is not a
    // RelativeLayout, castView throws and bind stops with only the first four fields set.
    view = finder.findRequiredView(source, R.id.item_classifyRelativeLayout, "field 'all'");
    target.all = finder.castView(view, R.id.item_classifyRelativeLayout, "field 'all'");
  }

  @Override public void unbind(T target) {
    target.classifyOneTextView = null;
    target.classifyTwoTextView = null;
    target.classifyThreeTextView = null;
    target.classifyImageView = null;
    target.all = null;
  }
}
