/*
 * Reports a successful device-owner check to the calling activity as RESULT_OK and then leaves the
 * screen. An API error also appears in the fragment's inline error tip.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;

/**
 * Handles the result of the device check sent without a type and passes its success back to the
 * caller.
 */
class BindSubmitCallback extends BaseObserver<StatusModel> {
    final BindSubmitClickListener outer;

    BindSubmitCallback(BindSubmitClickListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // The result must be set before the back press, because a result set after the activity
        // finishes would not reach the caller.
        outer.fragment.getActivity().setResult(Activity.RESULT_OK);
        outer.fragment.getActivity().onBackPressed();
    }

    @Override
    protected void onApiError(ApiException e) {
        // The base error handling runs first, and then the message is also written into
        // txtErrorTip.
        super.onApiError(e);
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }
}
