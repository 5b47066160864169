/*
 * Finds the nine views of an order-detail goods row in source and stores each in the matching
 * public field of DetailGoodsListViewHolder; unbind nulls all nine again. Each step reuses the
 * local view: look the view up by id, then cast it to the field's declared type. The binder writes
 * the holder's fields by name, so renaming a field in the holder means changing it here too.
 * Fields must not be read before bind has run or after unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class DetailGoodsListViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.DetailGoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. The lookups are independent of one another, but an
   * exception from one stops bind there, so fields set earlier keep their views and later ones
   * stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the type of the assigned field, so the view at this id must be an ImageView
    // or the cast fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.item_order_details_goodsImageView, "field 'orderDetailsGoodsImageView'");
    target.orderDetailsGoodsImageView = finder.castView(view, R.id.item_order_details_goodsImageView, "field 'orderDetailsGoodsImageView'");
    view = finder.findRequiredView(source, R.id.item_order_details_goods_typeTextView, "field 'orderDetailsGoodsTypeTextView'");
    target.orderDetailsGoodsTypeTextView = finder.castView(view, R.id.item_order_details_goods_typeTextView, "field 'orderDetailsGoodsTypeTextView'");
    view = finder.findRequiredView(source, R.id.item_order_details_goods_nameTextView, "field 'orderDetailsGoodsNameTextView'");
    target.orderDetailsGoodsNameTextView = finder.castView(view, R.id.item_order_details_goods_nameTextView, "field 'orderDetailsGoodsNameTextView'");
    view = finder.findRequiredView(source, R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'");
    target.orderDetailsGoodsSpecTextView = finder.castView(view, R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'");
    view = finder.findRequiredView(source, R.id.item_order_details_goods_priceTextView, "field 'orderDetailsGoodsPriceTextView'");
    target.orderDetailsGoodsPriceTextView = finder.castView(view, R.id.item_order_details_goods_priceTextView, "field 'orderDetailsGoodsPriceTextView'");
    view = finder.findRequiredView(source, R.id.item_order_details_goods_numTextView, "field 'orderDetailsGoodsNumTextView'");
    target.orderDetailsGoodsNumTextView = finder.castView(view, R.id.item_order_details_goods_numTextView, "field 'orderDetailsGoodsNumTextView'");
    view = finder.findRequiredView(source, R.id.item_order_detils_goods_statusTextView, "field 'orderDetailsGoodsStatusTextView'");
    target.orderDetailsGoodsStatusTextView = finder.castView(view, R.id.item_order_detils_goods_statusTextView, "field 'orderDetailsGoodsStatusTextView'");
    view = finder.findRequiredView(source, R.id.item_order_details_goods_order_statusTextView, "field 'orderDetailsGoodsOrderStatusTextView'");
    target.orderDetailsGoodsOrderStatusTextView = finder.castView(view, R.id.item_order_details_goods_order_statusTextView, "field 'orderDetailsGoodsOrderStatusTextView'");
    // This field carries the id's own name instead of the orderDetails prefix the others use; it
    // is still bound and cleared exactly like them.
    view = finder.findRequiredView(source, R.id.item_import_goods_ingot_top_num, "field 'item_import_goods_ingot_top_num'");
    target.item_import_goods_ingot_top_num = finder.castView(view, R.id.item_import_goods_ingot_top_num, "field 'item_import_goods_ingot_top_num'");
  }

  /**
   * Nulls every field bind set, so the holder stops referencing the row's views; bind must run
   * again before they are used.
   */
  @Override public void unbind(T target) {
    target.orderDetailsGoodsImageView = null;
    target.orderDetailsGoodsTypeTextView = null;
    target.orderDetailsGoodsNameTextView = null;
    target.orderDetailsGoodsSpecTextView = null;
    target.orderDetailsGoodsPriceTextView = null;
    target.orderDetailsGoodsNumTextView = null;
    target.orderDetailsGoodsStatusTextView = null;
    target.orderDetailsGoodsOrderStatusTextView = null;
    target.item_import_goods_ingot_top_num = null;
  }
}
