/*
 * Validates the code, hides the keyboard and sends the fragment's phone and code to rebindMobile.
 * LocalRecordDeleteCallback handles the result, and the fragment acts as the loading view.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;

class LocalRecordDeleteClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    LocalRecordDeleteClickListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A code that is not accepted ends the click before any request is made.
        if (!fragment.validateCode()) {
            return;
        }
        KeyboardUtils.hideKeyboard(fragment.getActivity());
        RequestModel request = new RequestModel();
        request.put("phone", fragment.phone);
        request.put("code", fragment.editCode.getCode());
        // Unlike PhoneRebindClickListener, this request carries the phone and no type field.
        ApiServices.getPrivateApi().rebindMobile(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LocalRecordDeleteCallback(this, fragment, true, false));
    }
}
