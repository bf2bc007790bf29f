/*
 * Observes a send-code request and writes the returned auth code into the code field of the
 * activity that the SendCodeClickListener holds.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;

/**
 * Puts the auth code returned by the server for a login code request into the code input field.
 */
class VerifyCodeObserver extends BaseObserver<VerifyCodeModel> {

    final SendCodeClickListener parent;

    VerifyCodeObserver(SendCodeClickListener parent, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        // The loading view and both flags are passed unchanged to BaseObserver.
        super(loadingView, showLoadingFlag, showErrorToast);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
        // This runs only on success; this class does not touch the field on failure.
        parent.activity.editCode.setText(verifyCodeModel.getAuthCode());
    }

}
