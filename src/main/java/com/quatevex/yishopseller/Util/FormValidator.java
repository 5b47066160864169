/*
 * Keeps a button enabled only while all registered fields hold text. ValidatorBuilder collects the
 * fields and the button. build attaches one shared validator as text watcher to every field and
 * checks once, so the button starts in the right state. From then on, each text change in any
 * field rechecks all fields through afterTextChanged.
 */
package com.quatevex.yishopseller.Util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a form's button only while every field has text.
 */
public class FormValidator implements TextWatcher {
    private final List<EditText> fields;
    private final Button button;

    private FormValidator(List<EditText> fields, Button button) {
        this.fields = fields;
        this.button = button;
    }

    private void validate() {
        boolean filled = true;
        for (EditText field : fields) {
            // &= does not short-circuit, so every field is read, and any empty one makes filled
            // false. With no fields, filled stays true and the button is enabled.
            filled &= field.getText().length() > 0;
        }
        // setButton must be called before build, or this throws NullPointerException.
        button.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }

    public static class ValidatorBuilder {
        private final List<EditText> fields = new ArrayList<>();
        private Button button;

        public ValidatorBuilder addField(EditText field) {
            fields.add(field);
            return this;
        }

        public ValidatorBuilder setButton(Button button) {
            this.button = button;
            return this;
        }

        public FormValidator build() {
            // The builder's list is passed on, not copied. A field added to the builder after
            // build is then checked, but gets no watcher, so add all fields first.
            FormValidator validator = new FormValidator(fields, button);
            for (EditText field : fields) {
                field.addTextChangedListener(validator);
            }
            validator.validate();
            return validator;
        }
    }
}
