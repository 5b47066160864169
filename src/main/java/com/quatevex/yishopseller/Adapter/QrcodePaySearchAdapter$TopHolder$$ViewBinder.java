/*
 * Binds TopHolder's eleven header fields to views found by id: the date and time labels, the
 * search button, the statistics block and the empty-state layout. It also routes clicks on five of
 * those views to the holder's onViewClicked. The holder's constructor triggers bind through
 * ButterKnife.bind. onViewClicked tells the views apart by id, so all five listeners can share
 * that one method.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class QrcodePaySearchAdapter$TopHolder$$ViewBinder<T extends QrcodePaySearchAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description if the header layout lacks the id; castView
    // then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.beginTimeDesc, "field 'beginTimeDesc'");
    target.beginTimeDesc = finder.castView(view, R.id.beginTimeDesc, "field 'beginTimeDesc'");
    // The listener is attached to the same view that was just stored in the field, so the label a
    // picker updates and the view that opens the picker are one object.
    view = finder.findRequiredView(source, R.id.begin_day, "field 'beginDayLayout' and method 'onViewClicked'");
    target.beginDayLayout = finder.castView(view, R.id.begin_day, "field 'beginDayLayout'");
    // DebouncingOnClickListener passes a click to doClick only while it is enabled, and then stays
    // disabled until a posted task re-enables it. A fast double tap therefore opens one picker
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.begin_time, "field 'beginTimeLayout' and method 'onViewClicked'");
    target.beginTimeLayout = finder.castView(view, R.id.begin_time, "field 'beginTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTimeDesc, "field 'endTimeDesc'");
    target.endTimeDesc = finder.castView(view, R.id.endTimeDesc, "field 'endTimeDesc'");
    view = finder.findRequiredView(source, R.id.end_day, "field 'endDayLayout' and method 'onViewClicked'");
    target.endDayLayout = finder.castView(view, R.id.end_day, "field 'endDayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = finder.castView(view, R.id.end_time, "field 'endTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout'");
    target.statisticsLayout = finder.castView(view, R.id.statisticsLayout, "field 'statisticsLayout'");
    view = finder.findRequiredView(source, R.id.totalCount, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.totalCount, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.totalMoney, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.emptyLayout, "field 'emptyLayout'");
  }

  /**
   * unbind clears only the field references; the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.beginTimeDesc = null;
    target.beginDayLayout = null;
    target.beginTimeLayout = null;
    target.endTimeDesc = null;
    target.endDayLayout = null;
    target.endTimeLayout = null;
    target.search = null;
    target.statisticsLayout = null;
    target.totalCount = null;
    target.totalMoney = null;
    target.emptyLayout = null;
  }
}
