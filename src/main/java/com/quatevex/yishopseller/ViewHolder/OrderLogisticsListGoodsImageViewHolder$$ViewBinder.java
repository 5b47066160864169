/*
 * Binds the single image view of an OrderLogisticsListGoodsImageViewHolder: bind finds the id in
 * source and casts the view to the field's type, and unbind sets the field back to null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderLogisticsListGoodsImageViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.OrderLogisticsListGoodsImageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of another type makes the Finder throw, with the quoted field
        // text naming the field in the message.
        view = finder.findRequiredView(source, R.id.item_order_logistics_list_goods_imageImageView, "field 'orderLogisticsListGoodsImageImageView'");
        target.orderLogisticsListGoodsImageImageView = finder.castView(view, R.id.item_order_logistics_list_goods_imageImageView, "field 'orderLogisticsListGoodsImageImageView'");
    }

    @Override
    public void unbind(T target) {
        target.orderLogisticsListGoodsImageImageView = null;
    }
}
