/*
 * Takes the result of the code request from SendValidateListenerVariant. Success is ignored, and
 * an API error only fills the fragment's tip, because the base onApiError is not called.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.utils.KeyboardUtils;

class VerifyCodeErrorCallback extends BaseObserver<VerifyCodeModel> {
    final SendValidateListenerVariant outer;

    VerifyCodeErrorCallback(SendValidateListenerVariant outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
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
