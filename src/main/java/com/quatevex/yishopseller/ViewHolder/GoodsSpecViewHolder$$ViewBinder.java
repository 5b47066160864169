/*
 * Fills and clears the three view fields of a GoodsSpecViewHolder: a spec label and two
 * CommonEditText inputs for price and number. bind finds each view by id under the given source
 * and casts it to the field's type. unbind sets the same fields back to null, so the holder no
 * longer references the views.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsSpecViewHolder$$ViewBinder<T extends GoodsSpecViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // field description is put into that error message.
        view = finder.findRequiredView(source, R.id.item_goods_specTextView, "field 'goodsSpecTextView'");
        target.goodsSpecTextView = finder.castView(view, R.id.item_goods_specTextView, "field 'goodsSpecTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_spec_priceEditText, "field 'goodsSpecPriceEditText'");
        target.goodsSpecPriceEditText = finder.castView(view, R.id.item_goods_spec_priceEditText, "field 'goodsSpecPriceEditText'");
        view = finder.findRequiredView(source, R.id.item_goods_spec_numEditText, "field 'goodsSpecNumEditText'");
        target.goodsSpecNumEditText = finder.castView(view, R.id.item_goods_spec_numEditText, "field 'goodsSpecNumEditText'");
    }

    /**
     * unbind has to cover every field that bind assigns, or that field keeps its view after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.goodsSpecTextView = null;
        target.goodsSpecPriceEditText = null;
        target.goodsSpecNumEditText = null;
    }
}
