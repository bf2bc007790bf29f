/*
 * Focuses the fragment's edit field and asks the input method manager to show the soft keyboard
 * for it. Being a Runnable, it can be posted to run after the field is ready.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    private final SingleEditTextFragment fragment;

    ShowKeyboardRunnable(SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.editValue.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If getSystemService returns null, the field still takes focus but no keyboard is
        // requested.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(fragment.editValue, 0);
        }
    }
}
