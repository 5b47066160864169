/*
 * Fills the photo field of a GoodsBgViewHolder from its item view in bind, and nulls that field in
 * unbind. bind throws if the photo id is missing or its view is not an ImageView.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsBgViewHolder$$ViewBinder<T extends GoodsBgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
  }

  @Override public void unbind(T target) {
    target.photo = null;
  }
}
