/*
 * Click handler that submits the bind request for an AuthPhoneCodeFragment. When the fragment's
 * validateCode() passes, it hides the keyboard, sends the fragment's phone value as "email"
 * together with the entered code, and subscribes a BindCodeSubscriber to the response.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;

class BindEmailSubmitListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    BindEmailSubmitListener(AuthPhoneCodeFragment authPhoneCodeFragment) {
        this.fragment = authPhoneCodeFragment;
    }

    @Override
    public void onClick(View view) {
        // When validation fails, nothing is sent.
        if (this.fragment.validateCode()) {
            KeyboardUtils.hideKeyboard(this.fragment.getActivity());
            RequestModel model = new RequestModel();
            model.put("email", this.fragment.phone);
            model.put("code", this.fragment.editCode.getCode());
            // The fragment serves as the LoadingView, with loading shown (true) and error toasts
            // off (false), so errors appear only in the tip view.
            ApiServices.getPrivateApi().bindEmail(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new BindCodeSubscriber(this, this.fragment, true, false));
        }
    }
}
