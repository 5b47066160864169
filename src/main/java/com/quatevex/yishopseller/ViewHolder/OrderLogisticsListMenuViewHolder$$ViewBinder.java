/*
 * Binds and clears the single menu text view of an OrderLogisticsListMenuViewHolder, looking it up
 * by id in source and casting it to the field's TextView type.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderLogisticsListMenuViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.OrderLogisticsListMenuViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_order_logistics_list_menuTextView, "field 'orderLogisticsListMenuTextView'");
        target.orderLogisticsListMenuTextView = finder.castView(view, R.id.item_order_logistics_list_menuTextView, "field 'orderLogisticsListMenuTextView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field on unbind drops the holder's reference to the view.
        target.orderLogisticsListMenuTextView = null;
    }
}
