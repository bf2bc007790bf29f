/*
 * Observer for a verification-code request made by BindPhoneCodeListener. On success it puts the
 * returned auth code into the code field of that listener's fragment; loading and errors follow
 * the BaseObserver flags.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VerifyCodeModel;

class VerifyCodeCallback extends BaseObserver<VerifyCodeModel> {

    final BindPhoneCodeListener owner;

    VerifyCodeCallback(BindPhoneCodeListener owner, LoadingView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(VerifyCodeModel model) {
        owner.fragment.editCode.setText(model.getAuthCode());
    }

}
