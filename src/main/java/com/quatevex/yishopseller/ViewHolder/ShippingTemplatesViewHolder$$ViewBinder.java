/*
 * Wires the four widgets of a shipping-template row into a ShippingTemplatesViewHolder and clears
 * them again. bind looks up each id under source, casts the view to the field's type and stores it
 * on the target. unbind drops all four references.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShippingTemplatesViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ShippingTemplatesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent under
    // source. Every id listed here must therefore exist in the row layout, or building the holder
    // breaks.
    view = finder.findRequiredView(source, R.id.item_shipping_templatesTextView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.item_shipping_templatesTextView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.item_shop_categoryTextView, "field 'mShopCategoryTextView'");
    target.mShopCategoryTextView = finder.castView(view, R.id.item_shop_categoryTextView, "field 'mShopCategoryTextView'");
    view = finder.findRequiredView(source, R.id.item_shipping_templates_choiceImageView, "field 'mChoiceImageView'");
    target.mChoiceImageView = finder.castView(view, R.id.item_shipping_templates_choiceImageView, "field 'mChoiceImageView'");
    // castView requires the view under this id to be a RelativeLayout. A view of any other class
    // fails here at bind time, not later.
    view = finder.findRequiredView(source, R.id.item_shipping_templates_choiceLayout, "field 'mChoiceLayout'");
    target.mChoiceLayout = finder.castView(view, R.id.item_shipping_templates_choiceLayout, "field 'mChoiceLayout'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
    target.mShopCategoryTextView = null;
    target.mChoiceImageView = null;
    target.mChoiceLayout = null;
  }
}
