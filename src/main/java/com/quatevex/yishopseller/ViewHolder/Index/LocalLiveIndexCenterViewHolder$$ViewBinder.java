/*
 * Fills a LocalLiveIndexCenterViewHolder with three pairs of views for takeout, group and
 * scavenging orders, each a count TextView paired with a RelativeLayout. bind resolves them pair
 * by pair by id and casts each to its field type. Any missing id throws with the field's name in
 * the message. unbind nulls all six fields.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class LocalLiveIndexCenterViewHolder$$ViewBinder<T extends LocalLiveIndexCenterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The count view comes first, then its layout. The order only decides which error is reported
    // when several ids are missing from the layout.
    view = finder.findRequiredView(source, R.id.takeoutOrderCount, "field 'takeoutOrderCount'");
    target.takeoutOrderCount = finder.castView(view, R.id.takeoutOrderCount, "field 'takeoutOrderCount'");
    view = finder.findRequiredView(source, R.id.takeoutOrder, "field 'takeoutOrder'");
    target.takeoutOrder = finder.castView(view, R.id.takeoutOrder, "field 'takeoutOrder'");
    view = finder.findRequiredView(source, R.id.groupOrderCount, "field 'groupOrderCount'");
    target.groupOrderCount = finder.castView(view, R.id.groupOrderCount, "field 'groupOrderCount'");
    view = finder.findRequiredView(source, R.id.groupOrder, "field 'groupOrder'");
    target.groupOrder = finder.castView(view, R.id.groupOrder, "field 'groupOrder'");
    view = finder.findRequiredView(source, R.id.scavengingOrderCount, "field 'scavengingOrderCount'");
    target.scavengingOrderCount = finder.castView(view, R.id.scavengingOrderCount, "field 'scavengingOrderCount'");
    view = finder.findRequiredView(source, R.id.scavengingOrder, "field 'scavengingOrder'");
    target.scavengingOrder = finder.castView(view, R.id.scavengingOrder, "field 'scavengingOrder'");
  }

  /**
   * Sets each of the six fields to null, in the same order bind assigned them.
   */
  @Override public void unbind(T target) {
    target.takeoutOrderCount = null;
    target.takeoutOrder = null;
    target.groupOrderCount = null;
    target.groupOrder = null;
    target.scavengingOrderCount = null;
    target.scavengingOrder = null;
  }
}
