/*
 * Copies the four views of the business-hour layout into the fragment's fields and clears them
 * again. bind looks up each view by resource id as a required view, so a layout missing any of
 * these ids fails at binding instead of leaving a null field. It then casts each view to its
 * field's type. unbind sets the same four fields back to null so the fragment stops holding those
 * views.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

// Generated code from Butter Knife. Do not modify!
public class BusinessHourFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.BusinessHourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_business_hour_weekTextView, "field 'mWeekTextView'");
    target.mWeekTextView = finder.castView(view, R.id.fragment_business_hour_weekTextView, "field 'mWeekTextView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_hourRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_business_hour_hourRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_addButton, "field 'mAddButton'");
    target.mAddButton = finder.castView(view, R.id.fragment_business_hour_addButton, "field 'mAddButton'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_confirmButton, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, R.id.fragment_business_hour_confirmButton, "field 'mConfirmButton'");
  }

  @Override public void unbind(T target) {
    target.mWeekTextView = null;
    target.mRecyclerView = null;
    target.mAddButton = null;
    target.mConfirmButton = null;
  }
}
