/*
 * Holds the builder and reads its dialog only when clicked, so it acts on whichever dialog the
 * builder holds at that moment.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Cancel button of CommonDialogBuilder set with setCancelButton: reports BUTTON_NEUTRAL to the caller's listener, then closes the dialog.
 */
class NeutralClickListener implements View.OnClickListener {
    final CommonDialogBuilder builder;
    final DialogInterface.OnClickListener listener;

    NeutralClickListener(CommonDialogBuilder dialogBuilder, DialogInterface.OnClickListener clickListener) {
        builder = dialogBuilder;
        listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener the dialog still closes; a set listener runs first, while the dialog is
        // still showing.
        if (listener != null) {
            listener.onClick(this.builder.dialog, DialogInterface.BUTTON_NEUTRAL);
        }
        this.builder.dialog.dismiss();
    }
}
