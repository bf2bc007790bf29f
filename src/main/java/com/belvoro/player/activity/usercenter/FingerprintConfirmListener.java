/*
 * Handles the confirm button of the fingerprint login dialog by opening the fingerprint
 * verification screen with code 20, reaching the context through the switch listener that built
 * the dialog.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class FingerprintConfirmListener implements DialogInterface.OnClickListener {
    final FingerprintSwitchClickListener listener;

    FingerprintConfirmListener(FingerprintSwitchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FingerprintSwitchVerifyActivity.start(listener.activity.activity, 20);
    }
}
