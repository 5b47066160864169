/*
 * Fills and clears the seven view fields of an OrderEditPriceViewHolder, one goods row on the
 * edit-price screen. bind finds each view under source by id and casts it to the field's type,
 * throwing an IllegalStateException that names the field if the id is absent or the class differs.
 * unbind nulls the same seven fields so the holder drops its references.
 */
package com.quatevex.yishopseller.ViewHolder;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderEditPriceViewHolder$$ViewBinder<T extends OrderEditPriceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.orderEditPriceGoodsImageView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goodsImageView, "field 'orderEditPriceGoodsImageView'"), R.id.item_edit_price_goodsImageView, "field 'orderEditPriceGoodsImageView'");
    target.orderEditPriceGoodsAddMinusImageView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goods_add_minusImageView, "field 'orderEditPriceGoodsAddMinusImageView'"), R.id.item_edit_price_goods_add_minusImageView, "field 'orderEditPriceGoodsAddMinusImageView'");
    // The editable price field is typed CommonEditText, so the layout's view with this id must be
    // that class or a subclass, or castView throws.
    target.orderEditPriceGoodsEditText = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goodsEditText, "field 'orderEditPriceGoodsEditText'"), R.id.item_edit_price_goodsEditText, "field 'orderEditPriceGoodsEditText'");
    target.orderEditPriceGoodsNameTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goods_nameTextView, "field 'orderEditPriceGoodsNameTextView'"), R.id.item_edit_price_goods_nameTextView, "field 'orderEditPriceGoodsNameTextView'");
    target.orderEditPriceGoodsPriceTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goods_priceTextView, "field 'orderEditPriceGoodsPriceTextView'"), R.id.item_edit_price_goods_priceTextView, "field 'orderEditPriceGoodsPriceTextView'");
    target.orderEditPriceGoodsSpecTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goods_specTextView, "field 'orderEditPriceGoodsSpecTextView'"), R.id.item_edit_price_goods_specTextView, "field 'orderEditPriceGoodsSpecTextView'");
    target.orderEditPriceGoodsNumTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_goods_numTextView, "field 'orderEditPriceGoodsNumTextView'"), R.id.item_edit_price_goods_numTextView, "field 'orderEditPriceGoodsNumTextView'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; a view bound there but not cleared here stays referenced by
    // the holder after unbinding.
    target.orderEditPriceGoodsImageView = null;
    target.orderEditPriceGoodsAddMinusImageView = null;
    target.orderEditPriceGoodsEditText = null;
    target.orderEditPriceGoodsNameTextView = null;
    target.orderEditPriceGoodsPriceTextView = null;
    target.orderEditPriceGoodsSpecTextView = null;
    target.orderEditPriceGoodsNumTextView = null;
  }
}
