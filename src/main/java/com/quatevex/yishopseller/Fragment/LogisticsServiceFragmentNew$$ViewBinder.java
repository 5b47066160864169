/*
 * Connects the fragment's view fields to the inflated layout and later releases them. bind looks
 * up each of ten view ids in source through the Finder and casts the found view to the type of the
 * matching field. unbind sets the same ten fields back to null. The quoted field names are only
 * passed to the Finder, which puts them in its message when a view is missing or has the wrong
 * type.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * The type parameter T lets one binder serve LogisticsServiceFragmentNew and any subclass of it.
 * It writes the target's fields directly, and those fields have no access modifier, so the binder
 * has to sit in the same package as the fragment.
 */
public class LogisticsServiceFragmentNew$$ViewBinder<T extends LogisticsServiceFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail at once instead of leaving a null field. castView then turns the plain View into
   * the declared type, such as TextView, HorizontalScrollView or RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logisticsRecyclerView, "field 'mRecyclerView'"), R.id.fragment_logisticsRecyclerView, "field 'mRecyclerView'");
    target.mHorizontalScrollView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_menuScrollView, "field 'mHorizontalScrollView'"), R.id.fragment_logistics_service_menuScrollView, "field 'mHorizontalScrollView'");
    target.mConfigTextView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_configTextView, "field 'mConfigTextView'"), R.id.fragment_logistics_service_configTextView, "field 'mConfigTextView'");
    target.otherTextView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_otherTextView, "field 'otherTextView'"), R.id.fragment_logistics_service_otherTextView, "field 'otherTextView'");
    target.noTextView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_noTextView, "field 'noTextView'"), R.id.fragment_logistics_service_noTextView, "field 'noTextView'");
    target.assignTextView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_assignTextView, "field 'assignTextView'"), R.id.fragment_logistics_service_assignTextView, "field 'assignTextView'");
    target.competitionTextView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_competitionTextView, "field 'competitionTextView'"), R.id.fragment_logistics_service_competitionTextView, "field 'competitionTextView'");
    target.mChoiceTextView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_choiceTextView, "field 'mChoiceTextView'"), R.id.fragment_logistics_service_choiceTextView, "field 'mChoiceTextView'");
    target.mNoRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_noRelativeLayout, "field 'mNoRelativeLayout'"), R.id.fragment_logistics_noRelativeLayout, "field 'mNoRelativeLayout'");
    target.mChoiceLogisticsRelativeLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_logistics_service_choiceRelativeLayout, "field 'mChoiceLogisticsRelativeLayout'"), R.id.fragment_logistics_service_choiceRelativeLayout, "field 'mChoiceLogisticsRelativeLayout'");
  }

  /**
   * Clears each bound field so the target keeps no references into the old view hierarchy after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mHorizontalScrollView = null;
    target.mConfigTextView = null;
    target.otherTextView = null;
    target.noTextView = null;
    target.assignTextView = null;
    target.competitionTextView = null;
    target.mChoiceTextView = null;
    target.mNoRelativeLayout = null;
    target.mChoiceLogisticsRelativeLayout = null;
  }
}
