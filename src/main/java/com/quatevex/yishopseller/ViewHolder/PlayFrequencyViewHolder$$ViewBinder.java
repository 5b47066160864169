/*
 * Binds a RelativeLayout, a TextView and an ImageView of a PlayFrequencyViewHolder by id and nulls
 * them on unbind. bind must succeed for all three ids, because findRequiredView throws on a
 * missing view and castView throws when the view's class doesn't match the field.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class PlayFrequencyViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.PlayFrequencyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_play_frequency_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.item_play_frequency_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.item_play_frequency_textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.item_play_frequency_textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.item_play_frequency_imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.item_play_frequency_imageView, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the row's views.
        target.layout = null;
        target.textView = null;
        target.imageView = null;
    }
}
