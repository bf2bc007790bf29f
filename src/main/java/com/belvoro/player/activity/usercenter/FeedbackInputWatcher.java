/*
 * Refreshes the character counter under the feedback input after each edit, as the current length
 * over 500.
 */
package com.belvoro.player.activity.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed-length counter under the feedback input in step with the text.
 */
class FeedbackInputWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackInputWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 12 characters typed show "12/500"; the length is not limited here.
        activity.txtInputCount.setText(s.length() + "/500");
    }
}
