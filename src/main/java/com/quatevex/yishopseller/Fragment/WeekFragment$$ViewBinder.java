/*
 * Binds the weekday list and the cancel and confirm buttons onto the fragment by id, and nulls
 * them on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * All three views are required, so a layout without any one of these ids makes bind fail.
 */
public class WeekFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.WeekFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_weekRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_weekRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_week_cancelButton, "field 'mCancelButton'");
    target.mCancelButton = finder.castView(view, R.id.fragment_week_cancelButton, "field 'mCancelButton'");
    view = finder.findRequiredView(source, R.id.fragment_week_confirmButton, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, R.id.fragment_week_confirmButton, "field 'mConfirmButton'");
  }

  /**
   * Clearing the fields lets the destroyed views be released.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mCancelButton = null;
    target.mConfirmButton = null;
  }
}
