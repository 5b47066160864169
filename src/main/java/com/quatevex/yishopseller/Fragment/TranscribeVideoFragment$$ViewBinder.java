/*
 * Wires the recording view and shoot button fields of the video fragment to their layout views,
 * each required and cast to its field type, and nulls them on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class TranscribeVideoFragment$$ViewBinder<T extends com.quatevex.yishopseller.Fragment.TranscribeVideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_transcribe_movieRecorderView, "field 'mRecorderView'");
        target.mRecorderView = finder.castView(view, R.id.fragment_transcribe_movieRecorderView, "field 'mRecorderView'");
        view = finder.findRequiredView(source, R.id.fragment_transcribe_shootButton, "field 'mShootButton'");
        target.mShootButton = finder.castView(view, R.id.fragment_transcribe_shootButton, "field 'mShootButton'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields releases the references to the destroyed layout.
        target.mRecorderView = null;
        target.mShootButton = null;
    }
}
