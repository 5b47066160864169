/*
 * Attaches the nine views of a payment order row holder. bind looks up each view as required by
 * resource id and casts it to the type of the matching field. That field set covers a date summary
 * block (date, description, total count, total money, and the layout around them) and an order
 * line (payer name, pay time, amount, and the clickable layout). A row layout missing any id, or
 * holding an id with another view type, fails at bind time. unbind sets every one of the nine
 * fields back to null.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class QrcodePayHistoryAdapter$OrderItemHolder$$ViewBinder<T extends QrcodePayHistoryAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dateTime, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.dateTime, "field 'dateTime'");
    view = finder.findRequiredView(source, R.id.statisticsDesc, "field 'statisticsDesc'");
    target.statisticsDesc = finder.castView(view, R.id.statisticsDesc, "field 'statisticsDesc'");
    view = finder.findRequiredView(source, R.id.totalCount, "field 'totalCount'");
    target.totalCount = finder.castView(view, R.id.totalCount, "field 'totalCount'");
    view = finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.totalMoney, "field 'totalMoney'");
    // statisticsLayout must be a LinearLayout in the layout, because the field has that type.
    view = finder.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout'");
    target.statisticsLayout = finder.castView(view, R.id.statisticsLayout, "field 'statisticsLayout'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.payedTime, "field 'payedTime'");
    target.payedTime = finder.castView(view, R.id.payedTime, "field 'payedTime'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // itemLayout must be a RelativeLayout; the adapter sets its click listener and tags on this
    // view.
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order they were bound.
    target.dateTime = null;
    target.statisticsDesc = null;
    target.totalCount = null;
    target.totalMoney = null;
    target.statisticsLayout = null;
    target.userName = null;
    target.payedTime = null;
    target.money = null;
    target.itemLayout = null;
  }
}
