/*
 * Confirm-button handler for phone verification that sends the code field's text for checking only
 * after checkCodeInput confirms that it is not empty.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class PhoneConfirmListener implements View.OnClickListener {

    final PhoneVerifyFragment fragment;

    PhoneConfirmListener(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.checkCodeInput()) {
            fragment.verifyCode(fragment.editCode.getText().toString());
        }
    }
}
