/*
 * Limits an edit field to a numeric keyboard and a six-character length filter, then passes the
 * full text to one optional EditCodeListener after each change. getCode and getCodeLength let a
 * caller compare what has been typed with the expected length, for example to submit once six
 * digits are in.
 */
package com.belvoro.player.widget.editcodeview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for the digits of a verification code: numbers only, at most getCodeLength of them.
 * The watcher hears every change.
 */
public class EditCodeView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private EditCodeListener codeWatcher;

    public EditCodeView(Context context) {
        this(context, null);
    }

    public EditCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, so a maxLength from the layout is dropped.
        // Pasting 8 digits keeps only the first 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is null until setEditCodeWatcher is called. Changes made before
                // that, or after passing null, go unreported.
                if (codeWatcher != null) {
                    codeWatcher.onTextChanged(s.toString());
                }
            }
        });
    }

    public String getCode() {
        // Returns an empty string rather than null, so callers can compare lengths directly.
        return getText() == null ? "" : getText().toString();
    }

    public int getCodeLength() {
        return CODE_LENGTH;
    }

    public void setEditCodeWatcher(EditCodeListener watcher) {
        this.codeWatcher = watcher;
    }
}
