/*
 * After each edit, rewrites FeedBackCommitFragment's counter as the current length over 500.
 */
package com.belvoro.player.fragment.usercenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed-length counter under the feedback input in step with the text.
 */
class FeedBackInputWatcher implements TextWatcher {
    final FeedBackCommitFragment fragment;

    FeedBackInputWatcher(FeedBackCommitFragment fragment) {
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
        // For example, after 12 characters are typed the counter reads 12/500. The count is the
        // length of the whole text, so deleting lowers it too.
        fragment.txtInputCount.setText(s.length() + "/500");
    }
}
