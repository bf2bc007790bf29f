/*
 * Takes the result of a PhoneCodeSendListener2 code request. Success does nothing, and an API
 * error goes only to the owning fragment's txtErrorTip, without the base onApiError.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.KeyboardUtils;

class VerifyCodeErrorCallbackB extends BaseObserver<VerifyCodeModel> {
    final PhoneCodeSendListener2 outer;

    VerifyCodeErrorCallbackB(PhoneCodeSendListener2 outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onApiError(ApiException e) {
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {

    }
}
