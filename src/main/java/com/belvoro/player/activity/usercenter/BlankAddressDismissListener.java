/*
 * Closes the address screen whenever a dialog it is attached to is dismissed, by calling finish on
 * the owning BlankAddressActivity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class BlankAddressDismissListener implements DialogInterface.OnDismissListener {
    final BlankAddressActivity activity;

    BlankAddressDismissListener(BlankAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
