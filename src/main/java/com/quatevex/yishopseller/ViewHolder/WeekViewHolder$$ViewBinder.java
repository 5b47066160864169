/*
 * Binds a week item's TextView, status ImageView and LinearLayout onto a WeekViewHolder, and
 * clears the three fields on unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class WeekViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.WeekViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_week_itemTextView, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_week_itemTextView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.fragment_week_item_statusImageView, "field 'statusImageView'");
    target.statusImageView = finder.castView(view, R.id.fragment_week_item_statusImageView, "field 'statusImageView'");
    // castView requires the view under fragment_week_item_layout to be a LinearLayout. Any other
    // ViewGroup, such as a RelativeLayout, makes bind fail with the field name in the message.
    view = finder.findRequiredView(source, R.id.fragment_week_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.fragment_week_item_layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.statusImageView = null;
    target.layout = null;
  }
}
