/*
 * Starts the send button's countdown and requests a verification code of type id 6 for the
 * fragment's phone. Failures are reported through VerifyCodeCallback2.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class EmailSendValidateListener implements SendValidateButton.SendValidateListener {
    final AuthPhoneCodeFragment fragment;

    EmailSendValidateListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendClick() {
        // The countdown starts before the request is made, so it keeps running even if the request
        // later fails.
        fragment.txtPostCode.startCountDown();
        RequestModel request = new RequestModel();
        request.put("phone", fragment.phone);
        request.put("typeid", 6);
        // Both loading and the error toast are off, so an API error shows only through the inline
        // tip.
        ApiServices.getPrivateApi().requestAuthCode(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VerifyCodeCallback2(this, fragment, false, false));
    }

    @Override
    public void onCountdownEnd() {

    }
}
