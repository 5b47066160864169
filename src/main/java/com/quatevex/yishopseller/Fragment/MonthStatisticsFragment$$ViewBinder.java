/*
 * Binds the views of a MonthStatisticsFragment to its fields and wires its clickable layouts.
 * `bind` looks up each required view by id in `source` through the `Finder`, casts it to the
 * field's type and stores it on `target`. Four layouts also get a click listener that forwards to
 * `target.onViewClicked`, so that method must tell them apart by view id. `unbind` sets the same
 * 25 fields back to null and leaves the click listeners on the views.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class MonthStatisticsFragment$$ViewBinder<T extends MonthStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the root passed to `ButterKnife.bind(this, view)` in the fragment's
   * `onCreateView`. Every lookup is "required", so a layout lacking any of these ids stops binding
   * with ButterKnife's error. The description string (field name, plus the method for clickable
   * views) is the text that error reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared `view` local is used only for views that need both a field and a listener. The
    // found view is kept so the listener can be attached after the cast stores it in the field.
    view = finder.findRequiredView(source, R.id.statisticsDayLayout, "field 'statisticsDayLayout' and method 'onViewClicked'");
    target.statisticsDayLayout = finder.castView(view, R.id.statisticsDayLayout, "field 'statisticsDayLayout'");
    // The debouncing listener suppresses rapid repeat clicks before calling `doClick`. `target` is
    // final so the anonymous class can capture it, and it stays referenced after `unbind`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one nested call, since nothing else needs
    // the raw `View`.
    target.totalAmount = finder.castView(finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'"), R.id.totalAmount, "field 'totalAmount'");
    target.orderCountTitle = finder.castView(finder.findRequiredView(source, R.id.orderCountTitle, "field 'orderCountTitle'"), R.id.orderCountTitle, "field 'orderCountTitle'");
    target.orderCount = finder.castView(finder.findRequiredView(source, R.id.orderCount, "field 'orderCount'"), R.id.orderCount, "field 'orderCount'");
    target.totalPointTitle = finder.castView(finder.findRequiredView(source, R.id.totalPointTitle, "field 'totalPointTitle'"), R.id.totalPointTitle, "field 'totalPointTitle'");
    target.totalPoint = finder.castView(finder.findRequiredView(source, R.id.totalPoint, "field 'totalPoint'"), R.id.totalPoint, "field 'totalPoint'");
    target.refundCountTitle = finder.castView(finder.findRequiredView(source, R.id.refundCountTitle, "field 'refundCountTitle'"), R.id.refundCountTitle, "field 'refundCountTitle'");
    target.refundCount = finder.castView(finder.findRequiredView(source, R.id.refundCount, "field 'refundCount'"), R.id.refundCount, "field 'refundCount'");
    target.refundAmountTitle = finder.castView(finder.findRequiredView(source, R.id.refundAmountTitle, "field 'refundAmountTitle'"), R.id.refundAmountTitle, "field 'refundAmountTitle'");
    target.refundAmount = finder.castView(finder.findRequiredView(source, R.id.refundAmount, "field 'refundAmount'"), R.id.refundAmount, "field 'refundAmount'");
    view = finder.findRequiredView(source, R.id.orderCoutLayout, "field 'orderCoutLayout' and method 'onViewClicked'");
    target.orderCoutLayout = finder.castView(view, R.id.orderCoutLayout, "field 'orderCoutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refundCountLayout, "field 'refundCountLayout' and method 'onViewClicked'");
    target.refundCountLayout = finder.castView(view, R.id.refundCountLayout, "field 'refundCountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYearMonth = finder.castView(finder.findRequiredView(source, R.id.yearMonth, "field 'tvYearMonth'"), R.id.yearMonth, "field 'tvYearMonth'");
    target.statisticsDesc = finder.castView(finder.findRequiredView(source, R.id.statisticsDesc, "field 'statisticsDesc'"), R.id.statisticsDesc, "field 'statisticsDesc'");
    target.statisticsList = finder.castView(finder.findRequiredView(source, R.id.statisticsList, "field 'statisticsList'"), R.id.statisticsList, "field 'statisticsList'");
    target.moreInfo = finder.castView(finder.findRequiredView(source, R.id.moreInfo, "field 'moreInfo'"), R.id.moreInfo, "field 'moreInfo'");
    target.salesTrendLayout = finder.castView(finder.findRequiredView(source, R.id.salesTrendLayout, "field 'salesTrendLayout'"), R.id.salesTrendLayout, "field 'salesTrendLayout'");
    target.qrcodeAmountTitle = finder.castView(finder.findRequiredView(source, R.id.qrcodeAmountTitle, "field 'qrcodeAmountTitle'"), R.id.qrcodeAmountTitle, "field 'qrcodeAmountTitle'");
    target.qrcodeAmount = finder.castView(finder.findRequiredView(source, R.id.qrcodeAmount, "field 'qrcodeAmount'"), R.id.qrcodeAmount, "field 'qrcodeAmount'");
    target.qrcodeTotalTitle = finder.castView(finder.findRequiredView(source, R.id.qrcodeTotalTitle, "field 'qrcodeTotalTitle'"), R.id.qrcodeTotalTitle, "field 'qrcodeTotalTitle'");
    target.qrcodeTotal = finder.castView(finder.findRequiredView(source, R.id.qrcodeTotal, "field 'qrcodeTotal'"), R.id.qrcodeTotal, "field 'qrcodeTotal'");
    view = finder.findRequiredView(source, R.id.qrcodeTotalLayout, "field 'qrcodeTotalLayout' and method 'onViewClicked'");
    target.qrcodeTotalLayout = finder.castView(view, R.id.qrcodeTotalLayout, "field 'qrcodeTotalLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qrcodePayLayout = finder.castView(finder.findRequiredView(source, R.id.qrcodePayLayout, "field 'qrcodePayLayout'"), R.id.qrcodePayLayout, "field 'qrcodePayLayout'");
    target.othersLayout = finder.castView(finder.findRequiredView(source, R.id.othersLayout, "field 'othersLayout'"), R.id.othersLayout, "field 'othersLayout'");
    target.refundLayout = finder.castView(finder.findRequiredView(source, R.id.refundLayout, "field 'refundLayout'"), R.id.refundLayout, "field 'refundLayout'");
  }

  /**
   * Nulling every bound field lets the fragment drop its views after `onDestroyView`. Any code
   * that touches these fields later, such as a network callback, will see null.
   */
  @Override public void unbind(T target) {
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
    target.tvYearMonth = null;
    target.statisticsDesc = null;
    target.statisticsList = null;
    target.moreInfo = null;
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
