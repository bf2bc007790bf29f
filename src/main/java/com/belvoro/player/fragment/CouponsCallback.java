/*
 * Passes one tab's coupon list to CouponsFragment.showCoupons. On an API error it switches the
 * fragment's load manager to its error page.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.CouponsModel;

import java.util.List;

/**
 * Coupons of one tab: hands the list to the fragment; an API error shows the error state, whose
 * retry loads again.
 */
class CouponsCallback extends BaseObserver<List<CouponsModel>> {
    final CouponsFragment fragment;

    /**
     * showLoading and showError are passed to the base observer, which uses them to decide whether
     * to show its own loading and error displays.
     */
    CouponsCallback(CouponsFragment fragment, LoadingView loadingView, boolean showLoading, boolean showError, boolean refresh) {
        super(loadingView, showLoading, showError);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(List<CouponsModel> data) {
        fragment.showCoupons(data);
    }

    @Override
    protected void onApiError(ApiException apiException) {
        fragment.loadManager.showError();
    }
}
