/*
 * Handles the send-code button beside the phone field of the third-party binding screen. An empty
 * or malformed number shows a toast and stops. A valid number starts the button's countdown and
 * asks the private API for an auth code. The reply goes to a VerifyCodeCallback that also receives
 * this listener and the fragment.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

class BindPhoneCodeListener implements SendValidateButton.SendValidateListener {
  final BindThirdAccountFragment fragment;

  BindPhoneCodeListener(BindThirdAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCountdownEnd() {
  }

  @Override
  public void onSendClick() {
    if (TextUtils.isEmpty(fragment.editPhone.getText())) {
      fragment.showToastRes(R.string.login_input_phone_tip);
      return;
    }
    // The number must be non-empty and must pass the RegexUtils.isMobileSimple format check before any request is sent.
    if (!RegexUtils.isMobileSimple(fragment.editPhone.getText())) {
      fragment.showToastRes(R.string.login_input_phone_error_tip);
      return;
    }

    // The countdown starts before the request is even built, not after the request succeeds.
    fragment.txtPostCode.startCountDown();

    RequestModel requestModel = new RequestModel();
    requestModel.put("phone", fragment.editPhone.getText().toString());
    requestModel.put("typeid", 5);

    ApiServices.getPrivateApi()
        .requestAuthCode(requestModel.getPriParams())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new VerifyCodeCallback(this, fragment, false, true));
  }
}
