/*
 * Fills the three view fields of a week cell holder from its item view, and clears them again on
 * unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class WeekPickerYearAdapter$WeekPickerWeekAdapter$WeekViewHolder$$ViewBinder<T extends WeekPickerYearAdapter.WeekPickerWeekAdapter.WeekViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking weekNum, weekDay or itemLayout fails here
        // rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.weekNum, "field 'weekNum'");
        target.weekNum = finder.castView(view, R.id.weekNum, "field 'weekNum'");
        view = finder.findRequiredView(source, R.id.weekDay, "field 'weekDay'");
        target.weekDay = finder.castView(view, R.id.weekDay, "field 'weekDay'");
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
        target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to its views.
        target.weekNum = null;
        target.weekDay = null;
        target.itemLayout = null;
    }
}
