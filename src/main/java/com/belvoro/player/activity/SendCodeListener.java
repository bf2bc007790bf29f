/*
 * Handles the send-code button of the bind screen. It checks that the phone field is filled and
 * matches a simple mobile-number pattern, then starts the button's countdown. It then requests an
 * auth code from the private API and lets VerifyCodeCallback handle the reply. Nothing happens
 * when the countdown ends.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class SendCodeListener implements SendValidateButton.SendValidateListener {

    final BindThirdAccountActivity activity;

    SendCodeListener(BindThirdAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendClick() {
        if (TextUtils.isEmpty(activity.editPhone.getText())) {
            activity.showToastRes(R.string.login_input_phone_tip);
            return;
        }

        if (!RegexUtils.isMobileSimple(activity.editPhone.getText())) {
            activity.showToastRes(R.string.login_input_phone_error_tip);
            return;
        }

        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        activity.txtPostCode.startCountDown();
        RequestModel model = new RequestModel();
        model.put("phone", activity.editPhone.getText().toString());
        model.put("typeid", 5);
        ApiServices.getPrivateApi().requestAuthCode(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new VerifyCodeCallback(this, activity, false, true));
    }

    @Override
    public void onCountdownEnd() {

    }

}
