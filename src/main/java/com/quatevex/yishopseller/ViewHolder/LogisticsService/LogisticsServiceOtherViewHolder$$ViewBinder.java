/*
 * Binds the choice icon, name label and default label of an alternative logistics row into
 * LogisticsServiceOtherViewHolder, and releases them on unbind.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class LogisticsServiceOtherViewHolder$$ViewBinder<T extends LogisticsServiceOtherViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Ids are searched only within source, the row view passed by ButterKnife.bind. A row
        // layout missing any of these three ids makes construction of the holder fail with an
        // error quoting the field.
        view = finder.findRequiredView(source, R.id.item_logistics_service_choiceImageView, "field 'choiceImageView'");
        target.choiceImageView = finder.castView(view, R.id.item_logistics_service_choiceImageView, "field 'choiceImageView'");
        view = finder.findRequiredView(source, R.id.item_logistics_service_nameTextView, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.item_logistics_service_nameTextView, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.item_logistics_service_defaultTextView, "field 'defaultTextView'");
        target.defaultTextView = finder.castView(view, R.id.item_logistics_service_defaultTextView, "field 'defaultTextView'");
    }

    @Override
    public void unbind(T target) {

        // All three fields become null, so callers must not touch them after unbind.
        target.choiceImageView = null;
        target.nameTextView = null;
        target.defaultTextView = null;
    }
}
