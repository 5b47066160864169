/*
 * Binds the goods price-editing screen's confirm button, batch-edit button and SKU list into the
 * fragment's fields, and clears them again on unbind. bind looks up each id with findRequiredView,
 * so a layout missing any of the three ids fails at bind time with the quoted field name in the
 * message. castView then assigns each found view to the matching field.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class EditPriceGoodsFragment$$ViewBinder<T extends EditPriceGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_edit_price_goods_confirmTextView, "field 'mEditPriceGoodsConfirmTextView'");
    target.mEditPriceGoodsConfirmTextView = finder.castView(view, R.id.fragment_edit_price_goods_confirmTextView, "field 'mEditPriceGoodsConfirmTextView'");
    view = finder.findRequiredView(source, R.id.fragment_edit_price_goods_batch_editTextView, "field 'mEditPriceGoodsBatchEditTextView'");
    target.mEditPriceGoodsBatchEditTextView = finder.castView(view, R.id.fragment_edit_price_goods_batch_editTextView, "field 'mEditPriceGoodsBatchEditTextView'");
    view = finder.findRequiredView(source, R.id.fragment_goods_sku_listRecyclerView, "field 'mGoodsListRecyclerView'");
    target.mGoodsListRecyclerView = finder.castView(view, R.id.fragment_goods_sku_listRecyclerView, "field 'mGoodsListRecyclerView'");
  }

  /**
   * Nulls the same three fields, so any access to them after unbind meets null.
   */
  @Override public void unbind(T target) {
    target.mEditPriceGoodsConfirmTextView = null;
    target.mEditPriceGoodsBatchEditTextView = null;
    target.mGoodsListRecyclerView = null;
  }
}
