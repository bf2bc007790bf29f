/*
 * Starts the send button's countdown and asks for a verification code of type id 6 for the
 * fragment's phone. SendCodeCallback puts any API error into the inline tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class PhoneCodeSendListener implements SendValidateButton.SendValidateListener {
    final AuthPhoneCodeFragment fragment;

    PhoneCodeSendListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendClick() {
        // The countdown begins before the request, so it keeps running if the request fails.
        fragment.txtPostCode.startCountDown();
        RequestModel request = new RequestModel();
        request.put("phone", fragment.phone);
        request.put("typeid", 6);
        ApiServices.getPrivateApi().requestAuthCode(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SendCodeCallback(this, fragment, false, false));
    }

    @Override
    public void onCountdownEnd() {

    }
}
