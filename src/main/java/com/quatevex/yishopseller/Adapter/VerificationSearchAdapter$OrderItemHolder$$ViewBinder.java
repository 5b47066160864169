/*
 * Copies the four view references of a verification-search result row into an OrderItemHolder when
 * ButterKnife binds it, and nulls them on unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class VerificationSearchAdapter$OrderItemHolder$$ViewBinder<T extends VerificationSearchAdapter.OrderItemHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // A row layout lacking any of these ids, or using a different widget type, fails here with the
    // quoted field name instead of leaving a null field.
    target.userName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'"));
    target.payedTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.payedTime, "field 'payedTime'"), R.id.payedTime, "field 'payedTime'"));
    target.money = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.money, "field 'money'"), R.id.money, "field 'money'"));
    target.itemLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'"), R.id.itemLayout, "field 'itemLayout'"));
  }

  @Override
  public void unbind(T target)
  {
    target.userName = null;
    target.payedTime = null;
    target.money = null;
    target.itemLayout = null;
  }
}
