/*
 * Loads the welcome banners: a successful reply is passed on as-is, and an API error passes null,
 * so the screen gets a showBanner call either way.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;

import java.util.List;

class WelcomeCallback extends BaseObserver<List<String>> {

    final WelcomeActivity activity;

    WelcomeCallback(WelcomeActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        // Both flags are cleared after the base start hook, so that hook still sees the values
        // passed in.
        showErrorToast = false;
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(List<String> strings) {
        activity.showBanner(strings);
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.showBanner(null);
    }

}
