/*
 * Observes the verification-code request sent by PhoneCodeSendListener. Success needs no action,
 * while an API error runs the base handling and then shows the message in the fragment's error
 * tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.KeyboardUtils;

class SendCodeCallback extends BaseObserver<VerifyCodeModel> {
    final PhoneCodeSendListener outer;

    SendCodeCallback(PhoneCodeSendListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
    }
}
