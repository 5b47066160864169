/*
 * Sets the photo field of GoodsAddViewHolder from the view with id photo and clears it in unbind;
 * a missing view, or one that is not an ImageView, makes bind throw.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsAddViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.GoodsAddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
  }

  @Override public void unbind(T target) {
    target.photo = null;
  }
}
