/*
 * Fills addImageView from the child with id item_goods_describe_add_image_imageView, and clears it
 * in unbind. The field name and the id differ, so a failed lookup or cast reports 'addImageView'
 * in its error message.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsDescribeAddImageViewHolder$$ViewBinder<T extends GoodsDescribeAddImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_describe_add_image_imageView, "field 'addImageView'");
    target.addImageView = finder.castView(view, R.id.item_goods_describe_add_image_imageView, "field 'addImageView'");
  }

  @Override public void unbind(T target) {
    target.addImageView = null;
  }
}
