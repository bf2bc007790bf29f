/*
 * Runnable that applies a message and a cancel setting to the owner LoadingDialog's dialog, calls
 * its prepare step and then shows it.
 */
package com.belvoro.player.http;

import android.text.TextUtils;

class DialogShowTask implements Runnable {

    final LoadingDialog owner;

    final String message;

    final Boolean cancelable;

    DialogShowTask(LoadingDialog owner, String message, Boolean cancelable) {
        this.owner = owner;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        // An empty or null message keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(message)) {
            owner.messageView.setText(message);
        }
        // cancelable must not be null: it is unboxed into a boolean here, and null throws a
        // NullPointerException. The one value covers both the back key and touches outside the
        // dialog.
        owner.dialog.setCancelable(cancelable);
        owner.dialog.setCanceledOnTouchOutside(cancelable);
        owner.prepare();

        try {
            // Failures from show are printed and swallowed, so run does not throw from here.
            owner.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
