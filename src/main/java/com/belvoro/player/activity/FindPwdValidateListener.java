/*
 * Starts the send button's countdown when it is tapped; the end of the countdown needs no handling
 * and does nothing.
 */
package com.belvoro.player.activity;

import com.belvoro.player.widget.SendValidateButton;

class FindPwdValidateListener implements SendValidateButton.SendValidateListener {
    final FindPwdActivity activity;
    FindPwdValidateListener(FindPwdActivity a) { activity = a; }

    @Override
    public void onSendClick() {
        activity.sendCodeButton.startCountDown();
    }

    @Override
    public void onCountdownEnd() {
    }
}
