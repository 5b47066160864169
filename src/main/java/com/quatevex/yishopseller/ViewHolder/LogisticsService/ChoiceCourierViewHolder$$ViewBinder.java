/*
 * Fills the two widget fields of ChoiceCourierViewHolder from an item view by resource id and
 * nulls them again on unbind; ButterKnife.bind in the holder's constructor is what reaches bind.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ChoiceCourierViewHolder$$ViewBinder<T extends ChoiceCourierViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each step finds the view by id inside source, then casts it to the field's type. A
        // missing id or a wrong widget type stops binding with an error that quotes the field
        // description.
        view = finder.findRequiredView(source, R.id.item_choice_courier_nameTextView, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.item_choice_courier_nameTextView, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.item_choice_courier_deleteImageView, "field 'deleteImageView'");
        target.deleteImageView = finder.castView(view, R.id.item_choice_courier_deleteImageView, "field 'deleteImageView'");
    }

    @Override
    public void unbind(T target) {

        // After unbind both fields read null until bind runs again.
        target.nameTextView = null;
        target.deleteImageView = null;
    }
}
