/*
 * Send-code handler for the phone verification screen. It starts the button countdown and requests
 * an SMS code for the stored phone number, with PhoneCodeCallback handling the reply.
 */
package com.belvoro.player.fragment.email;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class PhoneSendListener implements SendValidateButton.SendValidateListener {

    final PhoneVerifyFragment fragment;

    PhoneSendListener(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendClick() {
        //发送短信验证码
        fragment.txtPostCode.startCountDown();
        RequestModel model = new RequestModel();
        // The unmasked number saved in initData; it is null when no stored user was found.
        model.put("phone", fragment.phone);
        // The request is tagged with typeid 5.
        model.put("typeid", 5);
        // The verification fragment is the loading view, with no dialog and auto-dismiss on.
        ApiServices.getPrivateApi().requestAuthCode(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(
                new PhoneCodeCallback(this, fragment, false, true));
    }

    @Override
    public void onCountdownEnd() {

    }
}
