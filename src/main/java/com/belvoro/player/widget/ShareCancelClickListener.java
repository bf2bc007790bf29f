/*
 * Uses dismissAllowingStateLoss, so closing also works after the activity has saved its state.
 */
package com.belvoro.player.widget;

import android.view.View;

/**
 * Cancel line of the share sheet: closes it without sharing.
 */
class ShareCancelClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareCancelClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
