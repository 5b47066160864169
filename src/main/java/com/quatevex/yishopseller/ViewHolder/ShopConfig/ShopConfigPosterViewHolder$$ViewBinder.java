/*
 * Binds the poster row's image view: bind requires the image view by id in source and casts it
 * into imageView, and unbind sets it back to null.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShopConfigPosterViewHolder$$ViewBinder<T extends ShopConfigPosterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_imageView, "field 'imageView'");
    // Here the field type is ImageView, so castView accepts any ImageView under this id.
    target.imageView = finder.castView(view, R.id.fragment_shop_config_item_imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
