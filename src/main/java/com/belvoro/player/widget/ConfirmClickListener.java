/*
 * Keeps the builder rather than its dialog, so the dialog is read from the builder at click time.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm button of CommonDialogBuilder: reports BUTTON_POSITIVE to the caller's listener, then closes the dialog.
 */
class ConfirmClickListener implements View.OnClickListener {
    final CommonDialogBuilder builder;
    final DialogInterface.OnClickListener listener;

    ConfirmClickListener(CommonDialogBuilder dialogBuilder, DialogInterface.OnClickListener clickListener) {
        builder = dialogBuilder;
        listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed and the dialog still closes; a set listener runs before
        // dismiss, so it sees the dialog still open.
        if (listener != null) {
            listener.onClick(this.builder.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        this.builder.dialog.dismiss();
    }
}
