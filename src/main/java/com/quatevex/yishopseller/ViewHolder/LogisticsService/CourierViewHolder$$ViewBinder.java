/*
 * Looks up the seven widgets of a courier list row by id and stores them in the matching
 * CourierViewHolder fields. unbind releases all of them again, so bind and unbind must be paired
 * on the same target.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * T is bounded by CourierViewHolder, so a subclass can reuse this binder; fields the subclass adds
 * are left untouched.
 */
public class CourierViewHolder$$ViewBinder<T extends CourierViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Every step reuses the single view local: it finds the required view in source, then
        // casts it into the field's declared type. If an id is missing or the type differs,
        // binding stops with an error naming the field. Fields assigned before that step stay set.
        view = finder.findRequiredView(source, R.id.item_courier_choiceLayout, "field 'choiceLayout'");
        target.choiceLayout = finder.castView(view, R.id.item_courier_choiceLayout, "field 'choiceLayout'");
        view = finder.findRequiredView(source, R.id.item_courier_choiceImageButton, "field 'choiceImageButton'");
        target.choiceImageButton = finder.castView(view, R.id.item_courier_choiceImageButton, "field 'choiceImageButton'");
        view = finder.findRequiredView(source, R.id.item_courier_nameTextView, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.item_courier_nameTextView, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.item_courier_stateTextView, "field 'stateTextView'");
        target.stateTextView = finder.castView(view, R.id.item_courier_stateTextView, "field 'stateTextView'");
        view = finder.findRequiredView(source, R.id.item_courier_workTextView, "field 'workTextView'");
        target.workTextView = finder.castView(view, R.id.item_courier_workTextView, "field 'workTextView'");
        view = finder.findRequiredView(source, R.id.item_courier_phoneTextView, "field 'phoneTextView'");
        target.phoneTextView = finder.castView(view, R.id.item_courier_phoneTextView, "field 'phoneTextView'");
        view = finder.findRequiredView(source, R.id.item_courier_distanceTextView, "field 'distanceTextView'");
        target.distanceTextView = finder.castView(view, R.id.item_courier_distanceTextView, "field 'distanceTextView'");
    }

    @Override
    public void unbind(T target) {

        // Nulling every field drops the holder's references to the row's widgets. Any field read
        // after this is null until the next bind.
        target.choiceLayout = null;
        target.choiceImageButton = null;
        target.nameTextView = null;
        target.stateTextView = null;
        target.workTextView = null;
        target.phoneTextView = null;
        target.distanceTextView = null;
    }
}
