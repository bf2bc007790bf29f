/*
 * Opens CouponsActivity from the gift card screen's activity context when the bound view is
 * tapped, and reads no other state.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class GiftCardCouponsClickListener implements View.OnClickListener {
    final GiftCardExchangeUserActivity giftCardActivity;

    GiftCardCouponsClickListener(GiftCardExchangeUserActivity giftCardActivity) {
        this.giftCardActivity = giftCardActivity;
    }

    @Override
    public void onClick(View v) {
        CouponsActivity.start(giftCardActivity.activity);
    }
}
