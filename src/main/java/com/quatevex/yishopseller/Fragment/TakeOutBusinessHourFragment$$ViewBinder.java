/*
 * ButterKnife ViewBinder for TakeOutBusinessHourFragment. bind looks up four views by id in
 * source: the weekday text, the hour list, the add button and the confirm button. It casts each
 * one and assigns it to the fragment's package-level fields, reusing one local for every lookup. A
 * missing id fails in findRequiredView. unbind sets all four fields back to null after the view is
 * gone.
 */
package com.quatevex.yishopseller.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class TakeOutBusinessHourFragment$$ViewBinder<T extends TakeOutBusinessHourFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  @Override
  public void unbind(T target) {
    target.mWeekTextView = null;
    target.mRecyclerView = null;
    target.mAddButton = null;
    target.mConfirmButton = null;
  }
}
