/*
 * Connects the views of the shipping-hour fragment's layout to that fragment's fields and click
 * handler, as the @Bind and @OnClick annotations on the fragment declare. bind finds each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. It
 * also gives the two mode rows a listener that forwards to the target's onViewClicked. unbind
 * clears the same fields, so the two calls form a pair around one view lifetime.
 */
package com.quatevex.yishopseller.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

/**
 * T is bounded to the fragment class so its package-visible fields can be assigned directly; both
 * classes share a package.
 */
public class ShippingHourConfigFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.ShippingHourConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.businessTimeCheckBox, "field 'businessTimeCheckBox'");
    target.businessTimeCheckBox = finder.castView(view, R.id.businessTimeCheckBox, "field 'businessTimeCheckBox'");
    view = finder.findRequiredView(source, R.id.businessTimeLayout, "field 'businessTimeLayout' and method 'onViewClicked'");
    target.businessTimeLayout = finder.castView(view, R.id.businessTimeLayout, "field 'businessTimeLayout'");
    // The debouncing listener drops clicks that follow the first one in quick succession, so a
    // double tap on a mode row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBusinessDay, "field 'tvBusinessDay'");
    target.tvBusinessDay = finder.castView(view, R.id.tvBusinessDay, "field 'tvBusinessDay'");
    view = finder.findRequiredView(source, R.id.tvBusinessTime, "field 'tvBusinessTime'");
    target.tvBusinessTime = finder.castView(view, R.id.tvBusinessTime, "field 'tvBusinessTime'");
    view = finder.findRequiredView(source, R.id.businessTimeDetail, "field 'businessTimeDetail'");
    target.businessTimeDetail = finder.castView(view, R.id.businessTimeDetail, "field 'businessTimeDetail'");
    view = finder.findRequiredView(source, R.id.shippingTimeCheckBox, "field 'shippingTimeCheckBox'");
    target.shippingTimeCheckBox = finder.castView(view, R.id.shippingTimeCheckBox, "field 'shippingTimeCheckBox'");
    view = finder.findRequiredView(source, R.id.shippingTimeLayout, "field 'shippingTimeLayout' and method 'onViewClicked'");
    target.shippingTimeLayout = finder.castView(view, R.id.shippingTimeLayout, "field 'shippingTimeLayout'");
    // Both mode rows share one handler, so the clicked view is passed on and the target tells the
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_business_hour_week_descriptionTextView, "field 'fragmentBusinessHourWeekDescriptionTextView'");
    target.fragmentBusinessHourWeekDescriptionTextView = finder.castView(view, R.id.fragment_business_hour_week_descriptionTextView, "field 'fragmentBusinessHourWeekDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_weekTextView, "field 'mWeekTextView'");
    target.mWeekTextView = finder.castView(view, R.id.fragment_business_hour_weekTextView, "field 'mWeekTextView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_weekRelativeLayout, "field 'fragmentBusinessHourWeekRelativeLayout'");
    target.fragmentBusinessHourWeekRelativeLayout = finder.castView(view, R.id.fragment_business_hour_weekRelativeLayout, "field 'fragmentBusinessHourWeekRelativeLayout'");
    view = finder.findRequiredView(source, R.id.timeDesc, "field 'timeDesc'");
    target.timeDesc = finder.castView(view, R.id.timeDesc, "field 'timeDesc'");
    // The list, add button and confirm button bound here are configured by the fragment only when
    // it enters shipping-time mode.
    view = finder.findRequiredView(source, R.id.fragment_business_hour_hourRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_business_hour_hourRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_addButton, "field 'mAddButton'");
    target.mAddButton = finder.castView(view, R.id.fragment_business_hour_addButton, "field 'mAddButton'");
    view = finder.findRequiredView(source, R.id.shippingTimeDetail, "field 'shippingTimeDetail'");
    target.shippingTimeDetail = finder.castView(view, R.id.shippingTimeDetail, "field 'shippingTimeDetail'");
    view = finder.findRequiredView(source, R.id.fragment_business_hour_confirmButton, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, R.id.fragment_business_hour_confirmButton, "field 'mConfirmButton'");
  }

  @Override
  public void unbind(T target) {
    target.businessTimeCheckBox = null;
    target.businessTimeLayout = null;
    target.tvBusinessDay = null;
    target.tvBusinessTime = null;
    target.businessTimeDetail = null;
    target.shippingTimeCheckBox = null;
    target.shippingTimeLayout = null;
    target.fragmentBusinessHourWeekDescriptionTextView = null;
    target.mWeekTextView = null;
    target.fragmentBusinessHourWeekRelativeLayout = null;
    target.timeDesc = null;
    target.mRecyclerView = null;
    target.mAddButton = null;
    target.shippingTimeDetail = null;
    target.mConfirmButton = null;
  }
}
