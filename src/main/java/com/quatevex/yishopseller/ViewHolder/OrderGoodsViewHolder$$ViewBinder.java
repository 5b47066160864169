/*
 * Fills and clears the fourteen view fields of an OrderGoodsViewHolder, one goods row in an order
 * list. bind finds each view under source by resource id and, for every field not typed plain
 * View, casts it to the field's type. A missing id or wrong class makes ButterKnife throw an
 * IllegalStateException naming the field. unbind nulls all fourteen fields in the same order.
 */
package com.quatevex.yishopseller.ViewHolder;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderGoodsViewHolder$$ViewBinder<T extends OrderGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.orderGoodsImageView = finder.castView(finder.findRequiredView(source, R.id.item_order_goodsImageView, "field 'orderGoodsImageView'"), R.id.item_order_goodsImageView, "field 'orderGoodsImageView'");
    target.orderStatusTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_order_statusTextView, "field 'orderStatusTextView'"), R.id.item_order_goods_order_statusTextView, "field 'orderStatusTextView'");
    target.orderGoodsNameTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_nameTextView, "field 'orderGoodsNameTextView'"), R.id.item_order_goods_nameTextView, "field 'orderGoodsNameTextView'");
    target.orderGoodsPriceTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_priceTextView, "field 'orderGoodsPriceTextView'"), R.id.item_order_goods_priceTextView, "field 'orderGoodsPriceTextView'");
    target.orderGoodsSpecTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_specTextView, "field 'orderGoodsSpecTextView'"), R.id.item_order_goods_specTextView, "field 'orderGoodsSpecTextView'");
    target.orderGoodsNumTextView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_numTextView, "field 'orderGoodsNumTextView'"), R.id.item_order_goods_numTextView, "field 'orderGoodsNumTextView'");
    target.orderGoodsStatusTextView = finder.castView(finder.findRequiredView(source, R.id.item_orders_goods_statusTextView, "field 'orderGoodsStatusTextView'"), R.id.item_orders_goods_statusTextView, "field 'orderGoodsStatusTextView'");
    // orderGoodsAll is typed RelativeLayout, so the container with this id must be a
    // RelativeLayout or a subclass, or the cast fails.
    target.orderGoodsAll = finder.castView(finder.findRequiredView(source, R.id.item_orders_goodsRelativeLayout, "field 'orderGoodsAll'"), R.id.item_orders_goodsRelativeLayout, "field 'orderGoodsAll'");
    target.orderGoodsType = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_typeTextView, "field 'orderGoodsType'"), R.id.item_order_goods_typeTextView, "field 'orderGoodsType'");
    // The two line fields are typed plain View, so they are assigned straight from
    // findRequiredView with no castView. Any view class with these ids is accepted, but the ids
    // must still exist.
    target.orderGoodsLine = finder.findRequiredView(source, R.id.item_orders_goods_lineView, "field 'orderGoodsLine'");
    target.orderGoodsTwoLine = finder.findRequiredView(source, R.id.item_orders_goods_line_twoView, "field 'orderGoodsTwoLine'");
    // The nested list must be a CommonRecyclerView under this id, or castView throws.
    target.orderGiftGoodsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.item_order_goods_giftRecyclerView, "field 'orderGiftGoodsRecyclerView'"), R.id.item_order_goods_giftRecyclerView, "field 'orderGiftGoodsRecyclerView'");
    target.orderGiftGoodsTextView = finder.castView(finder.findRequiredView(source, R.id.item_orders_goods_giftTextView, "field 'orderGiftGoodsTextView'"), R.id.item_orders_goods_giftTextView, "field 'orderGiftGoodsTextView'");
    // This field keeps the resource id's own name, which starts with item_import rather than
    // item_order. The layout passed as source must still contain that id, or binding fails.
    target.item_import_goods_ingot_top_num = finder.castView(finder.findRequiredView(source, R.id.item_import_goods_ingot_top_num, "field 'item_import_goods_ingot_top_num'"), R.id.item_import_goods_ingot_top_num, "field 'item_import_goods_ingot_top_num'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field bind assigned; the count here and in bind must stay equal when fields
    // change.
    target.orderGoodsImageView = null;
    target.orderStatusTextView = null;
    target.orderGoodsNameTextView = null;
    target.orderGoodsPriceTextView = null;
    target.orderGoodsSpecTextView = null;
    target.orderGoodsNumTextView = null;
    target.orderGoodsStatusTextView = null;
    target.orderGoodsAll = null;
    target.orderGoodsType = null;
    target.orderGoodsLine = null;
    target.orderGoodsTwoLine = null;
    target.orderGiftGoodsRecyclerView = null;
    target.orderGiftGoodsTextView = null;
    target.item_import_goods_ingot_top_num = null;
  }
}
