/*
 * Focuses the nickname field of EditUserInfoActivity and asks the soft keyboard to open for it.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the nickname field and opens the keyboard; posted so the view is laid out by then.
 */
class ShowKeyboardRunnable implements Runnable {
    final EditUserInfoActivity activity;

    ShowKeyboardRunnable(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focus is set first because showSoftInput targets the given view; if the system service
        // lookup returns null, only the focus is set.
        activity.nickEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activity.nickEdit, 0);
        }
    }
}
