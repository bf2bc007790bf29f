/*
 * Handles the send-code button: it checks the phone field, logs a statistics event, starts the
 * button countdown and requests an auth code for that phone, passing the reply to a
 * VerifyCodeObserver.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.SendValidateButton;

class SendCodeClickListener implements SendValidateButton.SendValidateListener {
    final LoginActivity activity;

    SendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownEnd() {
    }

    @Override
    public void onSendClick() {
        // An empty phone and a malformed phone each show their own toast and stop before any
        // request, countdown or event.
        if (TextUtils.isEmpty(activity.editPhone.getText())) {
            activity.showToastRes(R.string.login_input_phone_tip);
            return;
        } else if (!com.blankj.utilcode.util.RegexUtils.isMobileSimple(activity.editPhone.getText())) {
            activity.showToastRes(R.string.login_input_phone_error_tip);
            return;
        }
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "27.5", "phone", activity.editPhone.getText().toString()));
        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        activity.txtPostCode.startCountDown();
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", activity.editPhone.getText().toString());
        requestModel.put("typeid", 1);
        ApiServices.getPrivateApi().requestAuthCode(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new VerifyCodeObserver(this, activity, false, true));
    }
}
