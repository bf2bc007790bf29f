/*
 * Starts the countdown and requests a verification code of type id 5 for the fragment's phone,
 * with VerifyCodeErrorCallback handling the result.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class SendValidateListenerVariant implements SendValidateButton.SendValidateListener {
    final AuthPhoneCodeFragment fragment;

    SendValidateListenerVariant(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendClick() {
        fragment.txtPostCode.startCountDown();
        RequestModel request = new RequestModel();
        request.put("phone", fragment.phone);
        // Type id 5 is the only difference from the two otherwise matching send listeners, which
        // use 6.
        request.put("typeid", 5);
        ApiServices.getPrivateApi().requestAuthCode(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VerifyCodeErrorCallback(this, fragment, false, false));
    }

    @Override
    public void onCountdownEnd() {

    }
}
