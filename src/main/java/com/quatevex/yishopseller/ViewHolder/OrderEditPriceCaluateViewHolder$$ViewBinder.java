/*
 * Fills and clears the five view fields of an OrderEditPriceCaluateViewHolder. bind looks up each
 * view under source by resource id and casts it to the field's declared type. unbind nulls the
 * same five fields. OrderEditPriceCaluateViewHolder's constructor calls ButterKnife.bind, which
 * reaches this class by its name.
 */
package com.quatevex.yishopseller.ViewHolder;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderEditPriceCaluateViewHolder$$ViewBinder<T extends OrderEditPriceCaluateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // A missing id, or a view of the wrong class, makes ButterKnife throw an IllegalStateException
    // naming the field in its message.
    target.orderEditPriceCaluateIsShippingImageView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_orders_caluate_free_shippingImageView, "field 'orderEditPriceCaluateIsShippingImageView'"), R.id.item_edit_price_orders_caluate_free_shippingImageView, "field 'orderEditPriceCaluateIsShippingImageView'");
    target.orderEditPriceCaluateTypeTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_orders_calulate_type_valueTextView, "field 'orderEditPriceCaluateTypeTextView'"), R.id.item_edit_price_orders_calulate_type_valueTextView, "field 'orderEditPriceCaluateTypeTextView'");
    target.orderEditPriceTrueMoneyTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_orders_calulate_true_money_valueTextView, "field 'orderEditPriceTrueMoneyTextView'"), R.id.item_edit_price_orders_calulate_true_money_valueTextView, "field 'orderEditPriceTrueMoneyTextView'");
    // The shipping field is typed CommonEditText, so castView fails unless the layout's view with
    // this id is that class or a subclass of it.
    target.orderEditPriceShippingEditText = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_orders_calulate_shippingEditText, "field 'orderEditPriceShippingEditText'"), R.id.item_edit_price_orders_calulate_shippingEditText, "field 'orderEditPriceShippingEditText'");
    target.orderEditPriceAddressTextView = finder.castView(finder.findRequiredView(source, R.id.item_edit_price_orders_calulate_address_valueTextView, "field 'orderEditPriceAddressTextView'"), R.id.item_edit_price_orders_calulate_address_valueTextView, "field 'orderEditPriceAddressTextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned; keep both lists in step when a field is added.
    target.orderEditPriceCaluateIsShippingImageView = null;
    target.orderEditPriceCaluateTypeTextView = null;
    target.orderEditPriceTrueMoneyTextView = null;
    target.orderEditPriceShippingEditText = null;
    target.orderEditPriceAddressTextView = null;
  }
}
