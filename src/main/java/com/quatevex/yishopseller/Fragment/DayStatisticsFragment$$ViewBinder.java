/*
 * Connects the day-statistics fragment's view fields to the views with matching IDs in its layout,
 * and sends taps on four container rows to the fragment's onViewClicked. bind looks up each view
 * as required, casts it to the field's declared type and stores it on the target; the clickable
 * rows also get a debouncing click listener. unbind sets every field that bind filled back to
 * null, so the fragment stops holding views once its view is torn down. bind needs the inflated
 * layout as its source, and unbind is only meaningful after bind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

/**
 * T is limited to the fragment type, and the binder sits in the fragment's package, so it can
 * write the fragment's package-private fields directly.
 */
public class DayStatisticsFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.DayStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each lookup it briefly holds the view that still
    // needs a cast and, for the click rows, a listener.
    View view;
    // findRequiredView throws when the ID is missing from the layout, and puts the description
    // string in the message, so a layout without any of these views fails here instead of leaving
    // a null field behind.
    view = finder.findRequiredView(source, R.id.statisticsDay, "field 'statisticsDay'");
    target.statisticsDay = (TextView) finder.castView(view, R.id.statisticsDay, "field 'statisticsDay'");
    // This view is both a field and a click target, so the description names both uses and a
    // lookup failure points to each of them.
    view = finder.findRequiredView(source, R.id.statisticsDayLayout, "field 'statisticsDayLayout' and method 'onViewClicked'");
    target.statisticsDayLayout = (LinearLayout) finder.castView(view, R.id.statisticsDayLayout, "field 'statisticsDayLayout'");
    // The listener goes onto the view just found, before the local is reused, and its doClick
    // simply forwards to the fragment, which then tells the rows apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = (TextView) finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.orderCountTitle, "field 'orderCountTitle'");
    target.orderCountTitle = (TextView) finder.castView(view, R.id.orderCountTitle, "field 'orderCountTitle'");
    view = finder.findRequiredView(source, R.id.orderCount, "field 'orderCount'");
    target.orderCount = (TextView) finder.castView(view, R.id.orderCount, "field 'orderCount'");
    view = finder.findRequiredView(source, R.id.totalPointTitle, "field 'totalPointTitle'");
    target.totalPointTitle = (TextView) finder.castView(view, R.id.totalPointTitle, "field 'totalPointTitle'");
    view = finder.findRequiredView(source, R.id.totalPoint, "field 'totalPoint'");
    target.totalPoint = (TextView) finder.castView(view, R.id.totalPoint, "field 'totalPoint'");
    view = finder.findRequiredView(source, R.id.refundCountTitle, "field 'refundCountTitle'");
    target.refundCountTitle = (TextView) finder.castView(view, R.id.refundCountTitle, "field 'refundCountTitle'");
    view = finder.findRequiredView(source, R.id.refundCount, "field 'refundCount'");
    target.refundCount = (TextView) finder.castView(view, R.id.refundCount, "field 'refundCount'");
    view = finder.findRequiredView(source, R.id.refundAmountTitle, "field 'refundAmountTitle'");
    target.refundAmountTitle = (TextView) finder.castView(view, R.id.refundAmountTitle, "field 'refundAmountTitle'");
    view = finder.findRequiredView(source, R.id.refundAmount, "field 'refundAmount'");
    target.refundAmount = (TextView) finder.castView(view, R.id.refundAmount, "field 'refundAmount'");
    // The field name and the ID both use the spelling orderCout, and both must keep it for the
    // lookup and the assignment to line up.
    view = finder.findRequiredView(source, R.id.orderCoutLayout, "field 'orderCoutLayout' and method 'onViewClicked'");
    target.orderCoutLayout = (RelativeLayout) finder.castView(view, R.id.orderCoutLayout, "field 'orderCoutLayout'");
    // Each clickable row gets its own listener instance; all of them capture the same final
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.refundCountLayout, "field 'refundCountLayout' and method 'onViewClicked'");
    target.refundCountLayout = (RelativeLayout) finder.castView(view, R.id.refundCountLayout, "field 'refundCountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The qrcode views are bound even though the fragment shows only one of the two panel groups,
    // because both groups exist in the layout.
    view = finder.findRequiredView(source, R.id.qrcodeAmountTitle, "field 'qrcodeAmountTitle'");
    target.qrcodeAmountTitle = (TextView) finder.castView(view, R.id.qrcodeAmountTitle, "field 'qrcodeAmountTitle'");
    view = finder.findRequiredView(source, R.id.qrcodeAmount, "field 'qrcodeAmount'");
    target.qrcodeAmount = (TextView) finder.castView(view, R.id.qrcodeAmount, "field 'qrcodeAmount'");
    view = finder.findRequiredView(source, R.id.qrcodeTotalLayout, "field 'qrcodeTotalLayout' and method 'onViewClicked'");
    target.qrcodeTotalLayout = (RelativeLayout) finder.castView(view, R.id.qrcodeTotalLayout, "field 'qrcodeTotalLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qrcodeTotalTitle, "field 'qrcodeTotalTitle'");
    target.qrcodeTotalTitle = (TextView) finder.castView(view, R.id.qrcodeTotalTitle, "field 'qrcodeTotalTitle'");
    view = finder.findRequiredView(source, R.id.qrcodeTotal, "field 'qrcodeTotal'");
    target.qrcodeTotal = (TextView) finder.castView(view, R.id.qrcodeTotal, "field 'qrcodeTotal'");
    // These two containers get no click listener; the fragment only switches their visibility
    // depending on the order type.
    view = finder.findRequiredView(source, R.id.qrcodePayLayout, "field 'qrcodePayLayout'");
    target.qrcodePayLayout = (LinearLayout) finder.castView(view, R.id.qrcodePayLayout, "field 'qrcodePayLayout'");
    view = finder.findRequiredView(source, R.id.othersLayout, "field 'othersLayout'");
    target.othersLayout = (LinearLayout) finder.castView(view, R.id.othersLayout, "field 'othersLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same twenty fields that bind set; the click listeners stay on the views, which
    // are discarded together with the view hierarchy.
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
    target.qrcodeAmountTitle = null;
    target.qrcodeAmount = null;
    target.qrcodeTotalLayout = null;
    target.qrcodeTotalTitle = null;
    target.qrcodeTotal = null;
    target.qrcodePayLayout = null;
    target.othersLayout = null;
  }
}
