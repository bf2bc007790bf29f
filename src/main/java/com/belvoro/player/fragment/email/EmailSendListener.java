/*
 * Send-code handler for the email field's countdown button on the bind screen. It rejects an empty
 * or malformed address with a tip, otherwise starts the button countdown and posts the address as
 * "tomail" to the email-sending endpoint.
 */
package com.belvoro.player.fragment.email;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.widget.SendValidateButton;

class EmailSendListener implements SendValidateButton.SendValidateListener {

    final BindEmailFragment fragment;

    EmailSendListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendClick() {
        // An empty field stops here, before the format check, so the user sees the input-email tip
        // rather than the format-error tip.
        if (TextUtils.isEmpty(fragment.editEmail.getText())) {
            KeyboardUtils.showErrorTip(fragment.getString(R.string.input_email_tip), fragment.txtErrorTip);
            return;
        }
        // RegexUtils.isEmail decides the format; for example, "abc" is rejected and nothing is
        // sent.
        if (!RegexUtils.isEmail(fragment.editEmail.getText())) {
            KeyboardUtils.showErrorTip(fragment.getString(R.string.input_email_error_tip), fragment.txtErrorTip);
            return;
        }

        //发送邮箱验证码
        fragment.txtPostCode.startCountDown();
        // The countdown started just above, before the request was built, so it keeps running
        // whether or not the send succeeds.
        RequestModel model = new RequestModel();
        model.put("tomail", fragment.editEmail.getText().toString());
        // The bind fragment serves as the loading view, with showDialog false and autoDismiss
        // true.
        ApiServices.getPrivateApi().sendEmail(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(
                new EmailCodeCallback(this, fragment, false, true));
    }

    /**
     * Nothing happens when the countdown ends.
     */
    @Override
    public void onCountdownEnd() {

    }
}
