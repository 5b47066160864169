/*
 * Binds the views of the weekly statistics layout to fields of a WeekStatisticsFragment, and sends
 * clicks on four of those layouts to the fragment's onViewClicked. ButterKnife.bind(this, view) in
 * the fragment's onCreateView calls bind with the inflated root view as source. That root view is
 * searched for all 25 ids, and each result is cast to its field's declared type. unbind, which
 * ButterKnife.unbind runs from onDestroyView, clears the same 25 fields so the fragment no longer
 * refers to views that have been destroyed.
 */
package com.quatevex.yishopseller.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

/**
 * T is bounded by WeekStatisticsFragment, so subclasses bind through this code too; it writes the
 * package-private fields directly because it lives in the same package.
 */
public class WeekStatisticsFragment$$ViewBinder<T extends WeekStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statisticsDay, "field 'statisticsDay'");
    // castView checks the found view against the field's declared type (TextView here), so
    // changing a view type in the layout without changing the field fails at bind time rather than
    // later.
    target.statisticsDay = finder.castView(view, R.id.statisticsDay, "field 'statisticsDay'");
    // The description names both the field and onViewClicked because this view is stored and also
    // receives a click listener below.
    view = finder.findRequiredView(source, R.id.statisticsDayLayout, "field 'statisticsDayLayout' and method 'onViewClicked'");
    target.statisticsDayLayout = finder.castView(view, R.id.statisticsDayLayout, "field 'statisticsDayLayout'");
    // The debouncing listener filters rapid repeated taps, so a double tap on the day selector
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.orderCountTitle, "field 'orderCountTitle'");
    target.orderCountTitle = finder.castView(view, R.id.orderCountTitle, "field 'orderCountTitle'");
    view = finder.findRequiredView(source, R.id.orderCount, "field 'orderCount'");
    target.orderCount = finder.castView(view, R.id.orderCount, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.totalPointTitle, "field 'totalPointTitle'");
    target.totalPointTitle = finder.castView(view, R.id.totalPointTitle, "field 'totalPointTitle'");
    view = finder.findRequiredView(source, R.id.totalPoint, "field 'totalPoint'");
    target.totalPoint = finder.castView(view, R.id.totalPoint, "field 'totalPoint'");
    view = finder.findRequiredView(source, R.id.refundCountTitle, "field 'refundCountTitle'");
    target.refundCountTitle = finder.castView(view, R.id.refundCountTitle, "field 'refundCountTitle'");
    view = finder.findRequiredView(source, R.id.refundCount, "field 'refundCount'");
    target.refundCount = finder.castView(view, R.id.refundCount, "field 'refundCount'");
    view = finder.findRequiredView(source, R.id.refundAmountTitle, "field 'refundAmountTitle'");
    target.refundAmountTitle = finder.castView(view, R.id.refundAmountTitle, "field 'refundAmountTitle'");
    view = finder.findRequiredView(source, R.id.refundAmount, "field 'refundAmount'");
    target.refundAmount = finder.castView(view, R.id.refundAmount, "field 'refundAmount'");
    // Same routing as the day selector; onViewClicked tells the four clickable layouts apart only
    // by their view id.
    view = finder.findRequiredView(source, R.id.orderCoutLayout, "field 'orderCoutLayout' and method 'onViewClicked'");
    target.orderCoutLayout = finder.castView(view, R.id.orderCoutLayout, "field 'orderCoutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.refundCountLayout, "field 'refundCountLayout' and method 'onViewClicked'");
    target.refundCountLayout = finder.castView(view, R.id.refundCountLayout, "field 'refundCountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.statisticsWeek, "field 'statisticsWeek'");
    target.statisticsWeek = finder.castView(view, R.id.statisticsWeek, "field 'statisticsWeek'");
    view = finder.findRequiredView(source, R.id.statisticsDesc, "field 'statisticsDesc'");
    target.statisticsDesc = finder.castView(view, R.id.statisticsDesc, "field 'statisticsDesc'");
    // The RecyclerView is only stored here; the fragment sets its layout manager and adapter in
    // initViews.
    view = finder.findRequiredView(source, R.id.statisticsList, "field 'statisticsList'");
    target.statisticsList = finder.castView(view, R.id.statisticsList, "field 'statisticsList'");
    view = finder.findRequiredView(source, R.id.salesTrendLayout, "field 'salesTrendLayout'");
    target.salesTrendLayout = finder.castView(view, R.id.salesTrendLayout, "field 'salesTrendLayout'");
    view = finder.findRequiredView(source, R.id.qrcodeAmountTitle, "field 'qrcodeAmountTitle'");
    target.qrcodeAmountTitle = finder.castView(view, R.id.qrcodeAmountTitle, "field 'qrcodeAmountTitle'");
    view = finder.findRequiredView(source, R.id.qrcodeAmount, "field 'qrcodeAmount'");
    target.qrcodeAmount = finder.castView(view, R.id.qrcodeAmount, "field 'qrcodeAmount'");
    view = finder.findRequiredView(source, R.id.qrcodeTotalTitle, "field 'qrcodeTotalTitle'");
    target.qrcodeTotalTitle = finder.castView(view, R.id.qrcodeTotalTitle, "field 'qrcodeTotalTitle'");
    view = finder.findRequiredView(source, R.id.qrcodeTotal, "field 'qrcodeTotal'");
    target.qrcodeTotal = finder.castView(view, R.id.qrcodeTotal, "field 'qrcodeTotal'");
    // The QR-code total layout routes into the same handler, which opens the order list only when
    // the shown total is not "0".
    view = finder.findRequiredView(source, R.id.qrcodeTotalLayout, "field 'qrcodeTotalLayout' and method 'onViewClicked'");
    target.qrcodeTotalLayout = finder.castView(view, R.id.qrcodeTotalLayout, "field 'qrcodeTotalLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.qrcodePayLayout, "field 'qrcodePayLayout'");
    target.qrcodePayLayout = finder.castView(view, R.id.qrcodePayLayout, "field 'qrcodePayLayout'");
    view = finder.findRequiredView(source, R.id.othersLayout, "field 'othersLayout'");
    target.othersLayout = finder.castView(view, R.id.othersLayout, "field 'othersLayout'");
    view = finder.findRequiredView(source, R.id.refundLayout, "field 'refundLayout'");
    target.refundLayout = finder.castView(view, R.id.refundLayout, "field 'refundLayout'");
  }

  /**
   * Clears exactly the 25 fields that bind set, in the same order. The click listeners stay on the
   * views themselves and are released together with them.
   */
  @Override public void unbind(T target) {
    target.statisticsDay = null;
    target.statisticsDayLayout = null;
    target.totalAmount = null;
    target.orderCountTitle = null;
    target.orderCount = null;
    target.totalPointTitle = null;
    target.totalPoint = null;
    target.refundCountTitle = null;
    target.refundCount = null;
    target.refundAmountTitle = null;
    target.refundAmount = null;
    target.orderCoutLayout = null;
    target.refundCountLayout = null;
    target.statisticsWeek = null;
    target.statisticsDesc = null;
    target.statisticsList = null;
    target.salesTrendLayout = null;
    target.qrcodeAmountTitle = null;
    target.qrcodeAmount = null;
    target.qrcodeTotalTitle = null;
    target.qrcodeTotal = null;
    target.qrcodeTotalLayout = null;
    target.qrcodePayLayout = null;
    target.othersLayout = null;
    target.refundLayout = null;
  }
}
