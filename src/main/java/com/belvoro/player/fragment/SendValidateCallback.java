/*
 * Receives the answer to the code request made by SendValidateListener. A success needs no action,
 * while an API error puts its message in the code screen's error tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.KeyboardUtils;

/**
 * Result of SendValidateListener's code request; a failure shows in the inline tip.
 */
class SendValidateCallback extends BaseObserver<VerifyCodeModel> {
    final SendValidateListener outer;

    SendValidateCallback(SendValidateListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onApiError(ApiException e) {
        // The tip is reached through the listener's fragment, which is the same
        // AuthPhoneCodeFragment that started the request.
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
    }
}
