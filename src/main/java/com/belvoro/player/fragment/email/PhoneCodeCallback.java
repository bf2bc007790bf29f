/*
 * Result observer for the SMS code request. On success it writes the code returned in the response
 * into the verification screen's code field.
 */
package com.belvoro.player.fragment.email;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;

class PhoneCodeCallback extends BaseObserver<VerifyCodeModel> {

    private final PhoneSendListener owner;

    PhoneCodeCallback(PhoneSendListener owner, LoadingView loadingView, boolean showDialog, boolean autoDismiss) {
        super(loadingView, showDialog, autoDismiss);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(VerifyCodeModel data) {
        // The code is taken from VerifyCodeModel.getAuthCode and replaces whatever the field held.
        owner.fragment.editCode.setText(data.getAuthCode());
    }
}
