/*
 * Wires GoodsImportFragment's views by id: bind looks up the two selector rows, the price and
 * inventory inputs, the two selected-value labels and the submit button in the source and casts
 * each to its field's type, and unbind nulls those fields so the fragment drops its view
 * references.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsImportFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.GoodsImportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field when the id is missing, so
    // the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.fragment_goods_import_shipping_templatesRelativeLayout, "field 'mShippingTemplatesRelativeLayout'");
    target.mShippingTemplatesRelativeLayout = finder.castView(view, R.id.fragment_goods_import_shipping_templatesRelativeLayout, "field 'mShippingTemplatesRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_goods_import_shop_categoryRelativeLayout, "field 'mAhopCategoryRelativeLayout'");
    target.mAhopCategoryRelativeLayout = finder.castView(view, R.id.fragment_goods_import_shop_categoryRelativeLayout, "field 'mAhopCategoryRelativeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_goods_import_goods_price_valueEditText, "field 'mGoodsPriceValueTextView'");
    // The price field is an EditText; submitImport reads what the user typed back from it.
    target.mGoodsPriceValueTextView = finder.castView(view, R.id.fragment_goods_import_goods_price_valueEditText, "field 'mGoodsPriceValueTextView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_import_goods_inventory_valueEditText, "field 'mGoodsInventoryValueEditText'");
    target.mGoodsInventoryValueEditText = finder.castView(view, R.id.fragment_goods_import_goods_inventory_valueEditText, "field 'mGoodsInventoryValueEditText'");
    view = finder.findRequiredView(source, R.id.fragment_goods_import_shipping_templates_valueTextView, "field 'mShippingTemplatesValueTextView'");
    target.mShippingTemplatesValueTextView = finder.castView(view, R.id.fragment_goods_import_shipping_templates_valueTextView, "field 'mShippingTemplatesValueTextView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_import_shop_category_valueTextView, "field 'mShopCategoryValueTextView'");
    target.mShopCategoryValueTextView = finder.castView(view, R.id.fragment_goods_import_shop_category_valueTextView, "field 'mShopCategoryValueTextView'");
    // The submit button is found by this id, and GoodsImportFragment's onClick matches the same id
    // to start submitImport.
    view = finder.findRequiredView(source, R.id.fragment_config_logoutButton, "field 'mConfigButton'");
    target.mConfigButton = finder.castView(view, R.id.fragment_config_logoutButton, "field 'mConfigButton'");
  }

  /**
   * After unbind the fields are null, so code running later must not touch them.
   */
  @Override public void unbind(T target) {
    target.mShippingTemplatesRelativeLayout = null;
    target.mAhopCategoryRelativeLayout = null;
    target.mGoodsPriceValueTextView = null;
    target.mGoodsInventoryValueEditText = null;
    target.mShippingTemplatesValueTextView = null;
    target.mShopCategoryValueTextView = null;
    target.mConfigButton = null;
  }
}
