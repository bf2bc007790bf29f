/*
 * Send-code listener for an AuthPhoneCodeFragment. On a click it starts the button's countdown,
 * then requests an auth code for the fragment's phone value with typeid 5 and hands the response
 * to VerifyCodeErrorCallbackB. The end of the countdown is ignored.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class PhoneCodeSendListener2 implements SendValidateButton.SendValidateListener {
    final AuthPhoneCodeFragment fragment;

    PhoneCodeSendListener2(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onSendClick() {
        // The countdown starts before the request is sent, so it runs whether the request succeeds
        // or fails.
        this.fragment.txtPostCode.startCountDown();
        final RequestModel model = new RequestModel();
        model.put("phone", this.fragment.phone);
        model.put("typeid", 5);
        // Both BaseObserver flags are false, so no loading dialog is shown and no error toast is
        // raised.
        ApiServices.getPrivateApi().requestAuthCode(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new VerifyCodeErrorCallbackB(this, this.fragment, false, false));
    }

    @Override
    public void onCountdownEnd() {
    }
}
