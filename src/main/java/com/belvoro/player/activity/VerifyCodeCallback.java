/*
 * On a successful code request, writes the returned auth code straight into the bind screen's code
 * field, reaching that screen through the SendCodeListener that made the request.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;

class VerifyCodeCallback extends BaseObserver<VerifyCodeModel> {

    final SendCodeListener parent;

    VerifyCodeCallback(SendCodeListener parent, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        super(loadingView, showLoadingFlag, showErrorToast);
        this.parent = parent;
    }

    @Override
    protected void onSuccess(VerifyCodeModel verifyCodeModel) {
        parent.activity.editCode.setText(verifyCodeModel.getAuthCode());
    }

}
