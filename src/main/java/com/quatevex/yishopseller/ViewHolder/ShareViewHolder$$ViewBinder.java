/*
 * Binds the layout, image and text view of a ShareViewHolder by id and clears them on unbind. The
 * layout field is cast to LinearLayout, so the item_share_layout view must be a LinearLayout or a
 * subclass of it, or castView throws. A missing id makes findRequiredView throw, naming the field
 * from the quoted text.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ShareViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.ShareViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_share_layout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.item_share_layout, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.item_share_imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.item_share_imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.item_share_textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.item_share_textView, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.linearLayout = null;
        target.imageView = null;
        target.textView = null;
    }
}
