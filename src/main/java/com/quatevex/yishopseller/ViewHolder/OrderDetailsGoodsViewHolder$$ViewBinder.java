/*
 * Fills and clears the eight view fields of an OrderDetailsGoodsViewHolder. bind looks up each
 * view by its resource id under source and casts it to the field's type. unbind sets the same
 * fields back to null, so the holder stops referring to those views. ButterKnife finds this class
 * by the holder's class name plus $$ViewBinder.
 */
package com.quatevex.yishopseller.ViewHolder;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * The type bound lets the same binder fill any subclass of OrderDetailsGoodsViewHolder, since
 * those inherit the fields assigned below.
 */
public class OrderDetailsGoodsViewHolder$$ViewBinder<T extends OrderDetailsGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Every lookup is required. If source has no view with the id, or the view is not of the
    // field's type, ButterKnife throws an IllegalStateException whose message names the field
    // through the quoted description, so a layout that drops or retypes a view fails at bind time.
    target.orderDetailsGoodsImageView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goodsImageView, "field 'orderDetailsGoodsImageView'"), R.id.item_order_details_goodsImageView, "field 'orderDetailsGoodsImageView'");
    target.orderDetailsGoodsTypeTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goods_typeTextView, "field 'orderDetailsGoodsTypeTextView'"), R.id.item_order_details_goods_typeTextView, "field 'orderDetailsGoodsTypeTextView'");
    target.orderDetailsGoodsNameTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goods_nameTextView, "field 'orderDetailsGoodsNameTextView'"), R.id.item_order_details_goods_nameTextView, "field 'orderDetailsGoodsNameTextView'");
    target.orderDetailsGoodsSpecTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'"), R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'");
    target.orderDetailsGoodsPriceTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goods_priceTextView, "field 'orderDetailsGoodsPriceTextView'"), R.id.item_order_details_goods_priceTextView, "field 'orderDetailsGoodsPriceTextView'");
    target.orderDetailsGoodsNumTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goods_numTextView, "field 'orderDetailsGoodsNumTextView'"), R.id.item_order_details_goods_numTextView, "field 'orderDetailsGoodsNumTextView'");
    // This id is spelled detils, unlike its neighbours, and must match the layout's id exactly;
    // renaming only one side makes this lookup throw.
    target.orderDetailsGoodsStatusTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_detils_goods_statusTextView, "field 'orderDetailsGoodsStatusTextView'"), R.id.item_order_detils_goods_statusTextView, "field 'orderDetailsGoodsStatusTextView'");
    target.orderDetailsGoodsOrderStatusTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_details_goods_order_statusTextView, "field 'orderDetailsGoodsOrderStatusTextView'"), R.id.item_order_details_goods_order_statusTextView, "field 'orderDetailsGoodsOrderStatusTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind set, one for one. A field added to bind needs a matching line
    // here, or the holder keeps that view after unbinding.
    target.orderDetailsGoodsImageView = null;
    target.orderDetailsGoodsTypeTextView = null;
    target.orderDetailsGoodsNameTextView = null;
    target.orderDetailsGoodsSpecTextView = null;
    target.orderDetailsGoodsPriceTextView = null;
    target.orderDetailsGoodsNumTextView = null;
    target.orderDetailsGoodsStatusTextView = null;
    target.orderDetailsGoodsOrderStatusTextView = null;
  }
}
