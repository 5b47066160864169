/*
 * Binds the day and amount labels of a daily statistics row holder, and clears them on unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class WeekStatisticsByDayAdapter$ByDayItemHolder$$ViewBinder<T extends WeekStatisticsByDayAdapter.ByDayItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both views are required, so a layout missing either id fails here rather than leaving a
        // field null.
        view = finder.findRequiredView(source, R.id.statisticsDay, "field 'statisticsDay'");
        target.statisticsDay = finder.castView(view, R.id.statisticsDay, "field 'statisticsDay'");
        view = finder.findRequiredView(source, R.id.statisticsMoney, "field 'statisticsMoney'");
        target.statisticsMoney = finder.castView(view, R.id.statisticsMoney, "field 'statisticsMoney'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops both view references.
        target.statisticsDay = null;
        target.statisticsMoney = null;
    }
}
