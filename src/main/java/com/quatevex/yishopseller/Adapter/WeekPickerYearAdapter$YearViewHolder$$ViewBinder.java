/*
 * Fills the year label and week grid fields of a year row holder, and clears them on unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class WeekPickerYearAdapter$YearViewHolder$$ViewBinder<T extends WeekPickerYearAdapter.YearViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both views are required; a layout missing either id fails the bind instead of leaving a
        // field null.
        view = finder.findRequiredView(source, R.id.year, "field 'year'");
        target.year = finder.castView(view, R.id.year, "field 'year'");
        view = finder.findRequiredView(source, R.id.weekList, "field 'weekList'");
        target.weekList = finder.castView(view, R.id.weekList, "field 'weekList'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops both view references.
        target.year = null;
        target.weekList = null;
    }
}
