/*
 * Copies view references from an inflated verification-history row into the eight fields of an
 * OrderItemHolder, and clears them again on unbind. ButterKnife.bind(this, itemView) in the
 * holder's constructor reaches bind here, with the row view as source.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * Typed on OrderItemHolder or any subclass, so one binder serves the holder and its subtypes.
 */
public class VerificationHistoryAdapter$OrderItemHolder$$ViewBinder<T extends VerificationHistoryAdapter.OrderItemHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup goes through findRequiredView and castView, so a row layout missing one of these
    // ids, or using another widget type, fails at bind time with the quoted field name in the
    // message rather than leaving a null field.
    target.dateTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.dateTime, "field 'dateTime'"), R.id.dateTime, "field 'dateTime'"));
    target.totalCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.totalCount, "field 'totalCount'"), R.id.totalCount, "field 'totalCount'"));
    target.totalMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'"), R.id.totalMoney, "field 'totalMoney'"));
    target.statisticsLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout'"), R.id.statisticsLayout, "field 'statisticsLayout'"));
    target.costCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.costCode, "field 'costCode'"), R.id.costCode, "field 'costCode'"));
    target.costTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.costTime, "field 'costTime'"), R.id.costTime, "field 'costTime'"));
    target.money = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'"));
    target.itemLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'"), R.id.itemLayout, "field 'itemLayout'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulls every reference set in bind so the holder no longer points at the row's views.
    target.dateTime = null;
    target.totalCount = null;
    target.totalMoney = null;
    target.statisticsLayout = null;
    target.costCode = null;
    target.costTime = null;
    target.money = null;
    target.itemLayout = null;
  }
}
