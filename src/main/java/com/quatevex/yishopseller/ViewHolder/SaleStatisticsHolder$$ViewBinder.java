/*
 * Binds five fields of a SaleStatisticsHolder, namely date, order count, saved, money and the
 * layout container, and nulls them on unbind. It reuses the date_time, order_count, money and
 * item_play_frequency_layout ids that are also read for PayedStatisticsHolder, adding only saved.
 * Each lookup throws if the id is absent from source or the view can't be cast to the field's
 * type.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class SaleStatisticsHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.SaleStatisticsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.date_time, "field 'dateTime'");
        target.dateTime = finder.castView(view, R.id.date_time, "field 'dateTime'");
        view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount'");
        target.orderCount = finder.castView(view, R.id.order_count, "field 'orderCount'");
        view = finder.findRequiredView(source, R.id.saved, "field 'saved'");
        target.saved = finder.castView(view, R.id.saved, "field 'saved'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.item_play_frequency_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.item_play_frequency_layout, "field 'layout'");
    }

    /**
     * Clears the same five fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.dateTime = null;
        target.orderCount = null;
        target.saved = null;
        target.money = null;
        target.layout = null;
    }
}
