/*
 * Attaches the logo row's circular image view: bind finds the required image view by id in source
 * and casts it into imageView, and unbind clears the field.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopConfigLogoViewHolder$$ViewBinder<T extends ShopConfigLogoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shop_config_item_imageView, "field 'imageView'");
    // castView converts the found View to the CircleImageView type of the field, so the layout
    // must hold that widget under this id.
    target.imageView = finder.castView(view, R.id.fragment_shop_config_item_imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
