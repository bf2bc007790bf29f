/*
 * Takes the result of the code request from EmailSendValidateListener. Success is ignored, and an
 * API error runs the base handling before the message is copied into the fragment's tip view.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.KeyboardUtils;

class VerifyCodeCallback2 extends BaseObserver<VerifyCodeModel> {
    final EmailSendValidateListener outer;

    VerifyCodeCallback2(EmailSendValidateListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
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
