/*
 * Fills and clears the fifteen view fields of a GoodsViewHolder row. These are the goods image,
 * the name, price, inventory and sale labels, an edit area made of a check box, a LinearLayout and
 * several labels and an image, a status image, a delete image, an area view and one more TextView.
 * bind pairs each id with its field in declaration order. unbind nulls the same fields, so a
 * holder that outlives its views drops its references to them.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsViewHolder$$ViewBinder<T extends GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines uses the same id and description: findRequiredView throws if the id
        // is not under source, and castView throws if the view's class does not fit the field.
        // Both errors name the field from the description string.
        view = finder.findRequiredView(source, R.id.item_goodsImageView, "field 'goodsImageView'");
        target.goodsImageView = finder.castView(view, R.id.item_goodsImageView, "field 'goodsImageView'");
        view = finder.findRequiredView(source, R.id.item_goods_nameTextView, "field 'goodsNameTextView'");
        target.goodsNameTextView = finder.castView(view, R.id.item_goods_nameTextView, "field 'goodsNameTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_priceTextView, "field 'goodsPriceTextView'");
        target.goodsPriceTextView = finder.castView(view, R.id.item_goods_priceTextView, "field 'goodsPriceTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_inventoryTextView, "field 'goodsInventoryTextView'");
        target.goodsInventoryTextView = finder.castView(view, R.id.item_goods_inventoryTextView, "field 'goodsInventoryTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_saleTextView, "field 'goodsSaleTextView'");
        target.goodsSaleTextView = finder.castView(view, R.id.item_goods_saleTextView, "field 'goodsSaleTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_edit_priceTextView, "field 'goodsEditPriceTextView'");
        target.goodsEditPriceTextView = finder.castView(view, R.id.item_goods_edit_priceTextView, "field 'goodsEditPriceTextView'");
        // castView is generic, so it returns the view already typed as the field's CheckBox
        // without an explicit cast here.
        view = finder.findRequiredView(source, R.id.item_goods_editCheckBox, "field 'goodsEditCheckBox'");
        target.goodsEditCheckBox = finder.castView(view, R.id.item_goods_editCheckBox, "field 'goodsEditCheckBox'");
        view = finder.findRequiredView(source, R.id.item_goods_editLinerLayout, "field 'goodsEditLinerLayout'");
        target.goodsEditLinerLayout = finder.castView(view, R.id.item_goods_editLinerLayout, "field 'goodsEditLinerLayout'");
        view = finder.findRequiredView(source, R.id.item_goods_edit_imgTextView, "field 'goodsEditImgTextView'");
        target.goodsEditImgTextView = finder.castView(view, R.id.item_goods_edit_imgTextView, "field 'goodsEditImgTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_edit_editTextView, "field 'goodsEditTextView'");
        target.goodsEditTextView = finder.castView(view, R.id.item_goods_edit_editTextView, "field 'goodsEditTextView'");
        view = finder.findRequiredView(source, R.id.item_goods_edit_nameImageView, "field 'goodsEditNameImageView'");
        target.goodsEditNameImageView = finder.castView(view, R.id.item_goods_edit_nameImageView, "field 'goodsEditNameImageView'");
        view = finder.findRequiredView(source, R.id.item_goods_statusImageView, "field 'goodsStatusImageView'");
        target.goodsStatusImageView = finder.castView(view, R.id.item_goods_statusImageView, "field 'goodsStatusImageView'");
        view = finder.findRequiredView(source, R.id.item_goods_deleteImageView, "field 'goodsDeleteImageView'");
        target.goodsDeleteImageView = finder.castView(view, R.id.item_goods_deleteImageView, "field 'goodsDeleteImageView'");
        // areaView is a plain View field, so no cast is done and no type check can fail for this
        // id.
        view = finder.findRequiredView(source, R.id.item_goods_areaView, "field 'areaView'");
        target.areaView = view;
        // Like every lookup here this one is required, so any layout inflated for this holder must
        // include a TextView-compatible view with the id item_import_goods_ingot_top.
        view = finder.findRequiredView(source, R.id.item_import_goods_ingot_top, "field 'item_import_goods_ingot_top'");
        target.item_import_goods_ingot_top = finder.castView(view, R.id.item_import_goods_ingot_top, "field 'item_import_goods_ingot_top'");
    }

    /**
     * Every field assigned in bind is nulled here in the same order. A field added to bind but not
     * here would stay referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.goodsImageView = null;
        target.goodsNameTextView = null;
        target.goodsPriceTextView = null;
        target.goodsInventoryTextView = null;
        target.goodsSaleTextView = null;
        target.goodsEditPriceTextView = null;
        target.goodsEditCheckBox = null;
        target.goodsEditLinerLayout = null;
        target.goodsEditImgTextView = null;
        target.goodsEditTextView = null;
        target.goodsEditNameImageView = null;
        target.goodsStatusImageView = null;
        target.goodsDeleteImageView = null;
        target.areaView = null;
        target.item_import_goods_ingot_top = null;
    }
}
