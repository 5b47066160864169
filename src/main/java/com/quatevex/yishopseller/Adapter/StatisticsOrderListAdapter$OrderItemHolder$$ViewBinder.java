/*
 * Fills each of the nine view fields of an order-statistics row holder with the view found under
 * its id in the row layout, and sets all nine back to null on unbind. The holder's constructor
 * calls ButterKnife.bind, so every field is filled before the adapter binds any row data. After
 * unbind, the holder no longer references any of its row views.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class StatisticsOrderListAdapter$OrderItemHolder$$ViewBinder<T extends com.quatevex.yishopseller.Adapter.StatisticsOrderListAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the source view, and castView fails if the
   * view found is not the field's type. Each failure message names the field, using the quoted
   * string given with the call.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.dateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dateTime, "field 'dateTime'"), R.id.dateTime, "field 'dateTime'");
    target.totalCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalCount, "field 'totalCount'"), R.id.totalCount, "field 'totalCount'");
    target.totalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'"), R.id.totalMoney, "field 'totalMoney'");
    target.statisticsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout'"), R.id.statisticsLayout, "field 'statisticsLayout'");
    target.userName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");
    target.payedTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payedTime, "field 'payedTime'"), R.id.payedTime, "field 'payedTime'");
    target.money = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'");
    target.itemLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'"), R.id.itemLayout, "field 'itemLayout'");
    target.statisticsDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.statisticsDesc, "field 'statisticsDesc'"), R.id.statisticsDesc, "field 'statisticsDesc'");
  }

  /**
   * After this runs, the holder must be bound again before any of its view fields are used.
   */
  @Override public void unbind(T target) {
    target.dateTime = null;
    target.totalCount = null;
    target.totalMoney = null;
    target.statisticsLayout = null;
    target.userName = null;
    target.payedTime = null;
    target.money = null;
    target.itemLayout = null;
    target.statisticsDesc = null;
  }
}
