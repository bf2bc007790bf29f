/*
 * Handles the negative button of a CommonDialogBuilder dialog. It passes the builder's dialog and
 * BUTTON_NEGATIVE to the listener, if one was given, then dismisses the dialog either way.
 */
package com.belvoro.player.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final CommonDialogBuilder builder;
    final DialogInterface.OnClickListener listener;

    NegativeClickListener(CommonDialogBuilder dialogBuilder, DialogInterface.OnClickListener clickListener) {
        builder = dialogBuilder;
        listener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(this.builder.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        // Because the dialog is dismissed here, the listener never has to close it itself.
        this.builder.dialog.dismiss();
    }
}
