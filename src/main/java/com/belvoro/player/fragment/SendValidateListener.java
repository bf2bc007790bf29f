/*
 * Handles the send button of AuthPhoneCodeFragment. It starts the button's countdown, requests a
 * code for the fragment's stored phone and leaves the answer to SendValidateCallback.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * Send-code listener of the guide authorisation mode: asks for a code for the stored phone.
 */
class SendValidateListener implements SendValidateButton.SendValidateListener {
    final AuthPhoneCodeFragment fragment;

    SendValidateListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendClick() {
        // The countdown starts before the request, so it runs even if sending fails.
        fragment.txtPostCode.startCountDown();
        // The request holds only the phone and typeid values; getPriParams turns them into the
        // private API's parameters.
        RequestModel request = new RequestModel();
        request.put("phone", fragment.phone);
        request.put("typeid", 6);
        // The fragment serves as the loading view, with both its loading display and its error
        // toast turned off, so a failure appears only in the inline error tip.
        ApiServices.getPrivateApi().requestAuthCode(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SendValidateCallback(this, fragment, false, false));
    }

    @Override
    public void onCountdownEnd() {
    }
}
