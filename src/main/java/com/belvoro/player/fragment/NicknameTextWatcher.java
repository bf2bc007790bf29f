/*
 * Recolours the right-hand action in SingleEditTextFragment's title bar after each edit, based on
 * the fragment's hasText rather than the edited text itself.
 */
package com.belvoro.player.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

/**
 * Lights the confirm action of the nickname editor while the field holds text.
 */
class NicknameTextWatcher implements TextWatcher {
    final SingleEditTextFragment fragment;

    NicknameTextWatcher(SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // hasText is the fragment's own test of its field, so the rule for what counts as text is
        // kept there and not duplicated here.
        boolean enable = fragment.hasText();
        fragment.titleView.txtRight.setTextColor(ContextCompat.getColor(fragment.context,
                enable ? R.color.c_26E4BF : R.color.c_99FFFFFF));
    }
}
