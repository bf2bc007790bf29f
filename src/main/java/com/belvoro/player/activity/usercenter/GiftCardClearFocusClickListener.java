/*
 * Clears focus from the input field, then submits the exchange only when the activity's checkInput
 * passes, so a failed check sends no request.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class GiftCardClearFocusClickListener implements View.OnClickListener {
    final GiftCardExchangeUserActivity giftCardActivity;

    GiftCardClearFocusClickListener(GiftCardExchangeUserActivity giftCardActivity) {
        this.giftCardActivity = giftCardActivity;
    }

    @Override
    public void onClick(View v) {
        giftCardActivity.editInput.clearFocus();
        if (giftCardActivity.checkInput()) {//检测到参数正确
            giftCardActivity.submitExchange();
        }
    }
}
