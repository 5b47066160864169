/*
 * Looks up the close icon, content text and title text of MessageDetailFragment in source by id,
 * casts each view to its field type and stores it on the target. unbind sets all three back to
 * null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageDetailFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.MessageDetailFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_detail_message_closeImageView, "field 'mCloseButton'");
        target.mCloseButton = (ImageView) finder.castView(view, R.id.fragment_message_detail_message_closeImageView, "field 'mCloseButton'");
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_detail_message_contentTextView, "field 'mContentTextView'");
        target.mContentTextView = (TextView) finder.castView(view, R.id.fragment_message_detail_message_contentTextView, "field 'mContentTextView'");
        // Injecting onView onto T target
        view = (View) finder.findRequiredView(source, R.id.fragment_message_detail_titleTextView, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.fragment_message_detail_titleTextView, "field 'mTitleTextView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these keeps the old views from being reached through the fragment after unbind.
        target.mCloseButton = null;
        target.mContentTextView = null;
        target.mTitleTextView = null;
    }

}
