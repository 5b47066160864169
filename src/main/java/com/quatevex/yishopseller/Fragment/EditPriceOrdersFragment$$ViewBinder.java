/*
 * Binds the order price-editing screen's goods list and its confirm button into the fragment's
 * fields, and clears them on unbind. findRequiredView fails with the quoted field name if either
 * id is absent from the inflated layout. castView assigns each found view to the field's declared
 * type.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class EditPriceOrdersFragment$$ViewBinder<T extends EditPriceOrdersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_edit_price_orders_goodsRecyclerView, "field 'mEditPriceOrdersGoodsRecyclerView'");
    target.mEditPriceOrdersGoodsRecyclerView = finder.castView(view, R.id.fragment_edit_price_orders_goodsRecyclerView, "field 'mEditPriceOrdersGoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_edit_price_orders_config_editTextView, "field 'mEditPriceOrdersConfigEditTextView'");
    target.mEditPriceOrdersConfigEditTextView = finder.castView(view, R.id.fragment_edit_price_orders_config_editTextView, "field 'mEditPriceOrdersConfigEditTextView'");
  }

  /**
   * Nulls both fields, so any access to them after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.mEditPriceOrdersGoodsRecyclerView = null;
    target.mEditPriceOrdersConfigEditTextView = null;
  }
}
