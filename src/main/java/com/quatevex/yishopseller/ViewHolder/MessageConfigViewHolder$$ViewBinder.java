/*
 * Fills and clears the two views of a MessageConfigViewHolder, a text label and an ImageView. bind
 * looks both up by id under source and casts them to the field types, and unbind nulls both.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageConfigViewHolder$$ViewBinder<T extends MessageConfigViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_message_config_itemTextView, "field 'textView'");
        target.textView = finder.castView(view, R.id.fragment_message_config_itemTextView, "field 'textView'");
        // Both ids are required, so the item layout must contain them or bind throws before the
        // holder can be used.
        view = finder.findRequiredView(source, R.id.fragment_message_config_itemImageView, "field 'openImageView'");
        target.openImageView = finder.castView(view, R.id.fragment_message_config_itemImageView, "field 'openImageView'");
    }

    @Override public void unbind(T target) {
        target.textView = null;
        target.openImageView = null;
    }
}
