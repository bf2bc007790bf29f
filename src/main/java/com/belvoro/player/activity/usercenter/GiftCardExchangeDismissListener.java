/*
 * Finishes the gift-card exchange screen as soon as the dialog it listens to is dismissed,
 * whatever caused the dismissal.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class GiftCardExchangeDismissListener implements DialogInterface.OnDismissListener {
    final GiftCardExchangeUserActivity activity;

    GiftCardExchangeDismissListener(GiftCardExchangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
