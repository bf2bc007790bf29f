/*
 * Builds a device-owner check request from the phone, the entered code and the token, then
 * subscribes BindSubmitCallback to its result.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;

/**
 * Sends the phone, code and token to the device check (checkDeviceOwner) once the code passes
 * validation.
 */
class BindSubmitClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    BindSubmitClickListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A rejected code ends the click here, before the keyboard is hidden or any request is
        // built.
        if (!fragment.validateCode()) {
            return;
        }
        KeyboardUtils.hideKeyboard(fragment.getActivity());
        RequestModel request = new RequestModel();
        request.put("phone", fragment.phone);
        request.put("code", fragment.editCode.getCode());
        request.put("token", fragment.extra);
        // The fragment itself serves as the LoadingView, with showLoading true and showErrorToast
        // false, so errors reach the user through the inline tip.
        ApiServices.getPrivateApi().checkDeviceOwner(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindSubmitCallback(this, fragment, true, false));
    }
}
