/*
 * Connects EditTextFragment's four view fields to views found by id in a source, and clears them
 * again. The fragment can read those fields only after bind has run.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class EditTextFragment$$ViewBinder<T extends EditTextFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched with findRequiredView and then cast to its field's type. The quoted
     * field name is the label passed along with each lookup and cast.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_edit_text_commonEditText, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.fragment_edit_text_commonEditText, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.fragment_edit_text_hintTextView, "field 'mHintTextView'");
        target.mHintTextView = finder.castView(view, R.id.fragment_edit_text_hintTextView, "field 'mHintTextView'");
        view = finder.findRequiredView(source, R.id.fragment_edit_text_numberTextView, "field 'mNumberTextView'");
        target.mNumberTextView = finder.castView(view, R.id.fragment_edit_text_numberTextView, "field 'mNumberTextView'");
        view = finder.findRequiredView(source, R.id.fragment_edit_text_confirmButton, "field 'mConfirmButton'");
        target.mConfirmButton = finder.castView(view, R.id.fragment_edit_text_confirmButton, "field 'mConfirmButton'");
    }

    /**
     * Sets every bound field back to null, after which the fragment must not touch them.
     */
    @Override
    public void unbind(T target) {
        target.mEditText = null;
        target.mHintTextView = null;
        target.mNumberTextView = null;
        target.mConfirmButton = null;
    }
}
