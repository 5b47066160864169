/*
 * Binds the date-filter header of the verification search list: twelve view references go into a
 * TopHolder, and five of those views, the begin and end day and time fields and the search button,
 * get click listeners that all call target.onViewClicked with the clicked view. That method
 * switches on the view id to open a picker or submit the search, so the ids wired here must match
 * its cases. unbind nulls the references.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;

public class VerificationSearchAdapter$TopHolder$$ViewBinder<T extends VerificationSearchAdapter.TopHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * target is final so the anonymous listeners below can capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.beginTimeDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.beginTimeDesc, "field 'beginTimeDesc'"), R.id.beginTimeDesc, "field 'beginTimeDesc'"));
    // The view is looked up once and used both for the field and for the listener; the message
    // names field and method, so a missing id reports both.
    View view = (View)finder.findRequiredView(source, R.id.begin_day, "field 'beginDayLayout' and method 'onViewClicked'");
    target.beginDayLayout = ((TextView)finder.castView(view, R.id.begin_day, "field 'beginDayLayout'"));
    // ButterKnife's DebouncingOnClickListener drops a click arriving while a previous click on any
    // such listener is still being handled, which keeps a fast double tap from firing
    // onViewClicked twice in that window.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
    @Override
    public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.begin_time, "field 'beginTimeLayout' and method 'onViewClicked'");
    target.beginTimeLayout = ((TextView)finder.castView(view, R.id.begin_time, "field 'beginTimeLayout'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
    @Override
    public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.endTimeDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.endTimeDesc, "field 'endTimeDesc'"), R.id.endTimeDesc, "field 'endTimeDesc'"));
    view = (View)finder.findRequiredView(source, R.id.end_day, "field 'endDayLayout' and method 'onViewClicked'");
    target.endDayLayout = ((TextView)finder.castView(view, R.id.end_day, "field 'endDayLayout'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
    @Override
    public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.end_time, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = ((TextView)finder.castView(view, R.id.end_time, "field 'endTimeLayout'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
    @Override
    public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // The search button's listener runs the same onViewClicked; R.id.search selects submitSearch
    // there.
    View searchView = (View)finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = ((TextView)finder.castView(searchView, R.id.search, "field 'search'"));
    searchView.setOnClickListener(new DebouncingOnClickListener()
    {
    @Override
    public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining five views only get references: the summary block, its count, money and
    // count-label texts, and the empty-state layout, all updated by the adapter rather than
    // clicked.
    target.statisticsLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout'"), R.id.statisticsLayout, "field 'statisticsLayout'"));
    target.totalCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.totalCount, "field 'totalCount'"), R.id.totalCount, "field 'totalCount'"));
    target.totalMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'"), R.id.totalMoney, "field 'totalMoney'"));
    target.emptyLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.emptyLayout, "field 'emptyLayout'"), R.id.emptyLayout, "field 'emptyLayout'"));
    target.totalCountDesc = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.totalCountDesc, "field 'totalCountDesc'"), R.id.totalCountDesc, "field 'totalCountDesc'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulls references only; the click listeners set in bind stay on the views.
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
    target.totalCountDesc = null;
  }
}
