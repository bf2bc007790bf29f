/*
 * When the type-1 device check succeeds, sets RESULT_OK and triggers back on the host activity. On
 * an API error it runs the base handling, then writes the message into the fragment's error tip.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;

/**
 * Handles the device check sent with type 1 and hands its success back to the calling activity.
 */
class PhoneCodeSubmitCallback extends BaseObserver<StatusModel> {
    final PhoneCodeSubmitClickListener outer;

    PhoneCodeSubmitCallback(PhoneCodeSubmitClickListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // setResult must come first, because a result set after the activity finishes would not
        // reach the caller.
        outer.fragment.getActivity().setResult(Activity.RESULT_OK);
        outer.fragment.getActivity().onBackPressed();
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }
}
