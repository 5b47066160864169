/*
 * Lets one listener serve several fields: after each edit it reports the edited EditText together
 * with the full new text.
 */
package com.quatevex.common.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tells a listener the whole text of an EditText after each change.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextChangeListener {
        void onTextChanged(EditText view, String text);
    }

    private final EditText view;
    private final TextChangeListener listener;

    public TextWatcherAdapter(EditText view, TextChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including text set by code; the listener gets the whole text, not
        // the changed range.
        listener.onTextChanged(view, s.toString());
    }
}
