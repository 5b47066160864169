/*
 * Assigns the single image field of an OrderGiftGoodsViewHolder from the view with its id under
 * source, throwing if the view is absent or not an ImageView, and nulls that field again on
 * unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderGiftGoodsViewHolder$$ViewBinder<T extends OrderGiftGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.orderGoodsGiftImageView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_giftImageView, "field 'orderGoodsGiftImageView'"), R.id.item_order_goods_giftImageView, "field 'orderGoodsGiftImageView'");
  }

  @Override
  public void unbind(T target) {
    target.orderGoodsGiftImageView = null;
  }
}
