/*
 * On click, checks the code and sends it alone, with type 0, to rebindMobile. PhoneRebindCallback
 * then moves on to the next screen.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;

class PhoneRebindClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    PhoneRebindClickListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.validateCode()) {
            return;
        }
        KeyboardUtils.hideKeyboard(fragment.getActivity());
        RequestModel request = new RequestModel();
        // No phone is sent here, unlike LocalRecordDeleteClickListener, which calls the same
        // endpoint with the phone and no type.
        request.put("code", fragment.editCode.getCode());
        request.put("type", 0);
        ApiServices.getPrivateApi().rebindMobile(request.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new PhoneRebindCallback(this, fragment, true, false));
    }
}
