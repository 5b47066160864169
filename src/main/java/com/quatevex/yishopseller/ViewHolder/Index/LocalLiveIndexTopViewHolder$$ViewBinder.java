/*
 * Binds the nine header views of the LocalLive index onto a LocalLiveIndexTopViewHolder. It uses
 * short ids such as logo, shop_name and rankingLayout rather than the fragment_index_top_ ids of
 * IndexTopViewHolder. Each view is found by id in the source view and cast to the type of the
 * field it fills. A missing id or a wrong type throws, naming the field. unbind sets all nine
 * fields back to null.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocalLiveIndexTopViewHolder$$ViewBinder<T extends LocalLiveIndexTopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The logo field is a CircleImageView, so this castView needs the view with id logo to be one.
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.shopCode, "field 'shopCode'");
    target.shopCode = finder.castView(view, R.id.shopCode, "field 'shopCode'");
    // The id shop_name differs from the field name shopName. The description string carries the
    // field name, so errors still point at the Java field.
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.interestTextView, "field 'interestTextView'");
    target.interestTextView = finder.castView(view, R.id.interestTextView, "field 'interestTextView'");
    view = finder.findRequiredView(source, R.id.todayIncomeLayout, "field 'todayIncomeLayout'");
    target.todayIncomeLayout = finder.castView(view, R.id.todayIncomeLayout, "field 'todayIncomeLayout'");
    view = finder.findRequiredView(source, R.id.orderTextView, "field 'orderTextView'");
    target.orderTextView = finder.castView(view, R.id.orderTextView, "field 'orderTextView'");
    view = finder.findRequiredView(source, R.id.todayOrdersLayout, "field 'todayOrdersLayout'");
    target.todayOrdersLayout = finder.castView(view, R.id.todayOrdersLayout, "field 'todayOrdersLayout'");
    view = finder.findRequiredView(source, R.id.rankingTextView, "field 'rankingTextView'");
    target.rankingTextView = finder.castView(view, R.id.rankingTextView, "field 'rankingTextView'");
    view = finder.findRequiredView(source, R.id.rankingLayout, "field 'rankingLayout'");
    target.rankingLayout = finder.castView(view, R.id.rankingLayout, "field 'rankingLayout'");
  }

  /**
   * Clears exactly the fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.logo = null;
    target.shopCode = null;
    target.shopName = null;
    target.interestTextView = null;
    target.todayIncomeLayout = null;
    target.orderTextView = null;
    target.todayOrdersLayout = null;
    target.rankingTextView = null;
    target.rankingLayout = null;
  }
}
