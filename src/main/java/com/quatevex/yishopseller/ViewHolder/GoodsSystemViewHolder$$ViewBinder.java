/*
 * Fills and clears the five view fields of a GoodsSystemViewHolder: an image, the name, price and
 * import labels, and an area view. bind runs one required lookup per id under source, each
 * followed by a cast to the field's declared type. unbind sets each of those fields back to null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsSystemViewHolder$$ViewBinder<T extends GoodsSystemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in order and the first missing id throws, so the fields after it are left
        // unassigned.
        view = finder.findRequiredView(source, R.id.item_import_goodsImageView, "field 'goodsImportImageView'");
        target.goodsImportImageView = finder.castView(view, R.id.item_import_goodsImageView, "field 'goodsImportImageView'");
        view = finder.findRequiredView(source, R.id.item_import_goods_nameTextView, "field 'goodsImportNameTextView'");
        target.goodsImportNameTextView = finder.castView(view, R.id.item_import_goods_nameTextView, "field 'goodsImportNameTextView'");
        view = finder.findRequiredView(source, R.id.item_import_goods_priceTextView, "field 'goodsImportPriceTextView'");
        target.goodsImportPriceTextView = finder.castView(view, R.id.item_import_goods_priceTextView, "field 'goodsImportPriceTextView'");
        view = finder.findRequiredView(source, R.id.item_import_goods_importTextView, "field 'goodsImportTextView'");
        target.goodsImportTextView = finder.castView(view, R.id.item_import_goods_importTextView, "field 'goodsImportTextView'");
        // The area field is declared as a plain View, so the found view is stored without castView
        // and any view class with this id is accepted.
        view = finder.findRequiredView(source, R.id.item_goods_areaView, "field 'goodsImportAreaView'");
        target.goodsImportAreaView = view;
    }

    @Override public void unbind(T target) {
        target.goodsImportImageView = null;
        target.goodsImportNameTextView = null;
        target.goodsImportPriceTextView = null;
        target.goodsImportTextView = null;
        target.goodsImportAreaView = null;
    }
}
