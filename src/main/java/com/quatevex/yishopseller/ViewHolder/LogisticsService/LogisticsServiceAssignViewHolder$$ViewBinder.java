/*
 * Binds the assign row's edit text, the courier choice label and icon, and a nested RecyclerView
 * to LogisticsServiceAssignViewHolder by id. It clears all four on unbind.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class LogisticsServiceAssignViewHolder$$ViewBinder<T extends LogisticsServiceAssignViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The quoted description spells the field exactly as declared in the holder. It appears in
        // the error raised when the id is absent or the view has another type.
        view = finder.findRequiredView(source, R.id.item_logistics_service_assignEditText, "field 'assignEdtiText'");
        target.assignEdtiText = finder.castView(view, R.id.item_logistics_service_assignEditText, "field 'assignEdtiText'");
        view = finder.findRequiredView(source, R.id.item_logistics_service_assign_courier_choiceTextView, "field 'courierChoiceTextView'");
        target.courierChoiceTextView = finder.castView(view, R.id.item_logistics_service_assign_courier_choiceTextView, "field 'courierChoiceTextView'");
        view = finder.findRequiredView(source, R.id.item_logistics_service_assign_courier_choiceImageView, "field 'courierChoiceImageView'");
        target.courierChoiceImageView = finder.castView(view, R.id.item_logistics_service_assign_courier_choiceImageView, "field 'courierChoiceImageView'");
        // The nested list is searched for inside source like the other widgets, so this id must
        // exist within the row's own layout. The field receives the RecyclerView itself; no
        // adapter or layout manager is set here.
        view = finder.findRequiredView(source, R.id.fragment_assignRecyclerView, "field 'assignRecyclerView'");
        target.assignRecyclerView = finder.castView(view, R.id.fragment_assignRecyclerView, "field 'assignRecyclerView'");
    }

    @Override
    public void unbind(T target) {

        // Each field is cleared independently, so the order of these assignments has no effect.
        target.assignEdtiText = null;
        target.courierChoiceTextView = null;
        target.courierChoiceImageView = null;
        target.assignRecyclerView = null;
    }
}
