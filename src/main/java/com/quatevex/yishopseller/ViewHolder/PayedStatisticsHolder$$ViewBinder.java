/*
 * Binds the date, order count, money and layout fields of a PayedStatisticsHolder and clears them
 * on unbind. Each id is found in source and cast to the field's type. A missing id or a wrong type
 * makes the Finder throw, naming the field from the quoted text.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class PayedStatisticsHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.PayedStatisticsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.date_time, "field 'dateTime'");
        target.dateTime = finder.castView(view, R.id.date_time, "field 'dateTime'");
        view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount'");
        target.orderCount = finder.castView(view, R.id.order_count, "field 'orderCount'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        // The layout field reads the item_play_frequency_layout id, so any row layout used with
        // this holder has to contain that id.
        view = finder.findRequiredView(source, R.id.item_play_frequency_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.item_play_frequency_layout, "field 'layout'");
    }

    @Override
    public void unbind(T target) {
        target.dateTime = null;
        target.orderCount = null;
        target.money = null;
        target.layout = null;
    }
}
