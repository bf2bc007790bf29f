/*
 * Ends the other-info screen when the dialog it listens to is dismissed.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

/**
 * Finishes the other-info screen when its success dialog closes.
 */
class DismissFinishListener implements DialogInterface.OnDismissListener {
    final BlankOtherInfoActivity activity;

    DismissFinishListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal of that dialog, however it was closed.
        this.activity.finish();
    }
}
