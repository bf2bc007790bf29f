/*
 * Receives the coupon list result for the gift card screen and hands the list to showCoupons; the
 * loading and error display flags go to BaseObserver.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.CouponsModel;

import java.util.List;

class GiftCardCouponsCallback extends BaseObserver<List<CouponsModel>> {

    final GiftCardExchangeUserActivity giftCardActivity;

    GiftCardCouponsCallback(GiftCardExchangeUserActivity giftCardActivity, LoadingView loadingView, boolean isErrorShow, boolean isLoadingShow) {
        super(loadingView, isErrorShow, isLoadingShow);
        this.giftCardActivity = giftCardActivity;
    }

    @Override
    protected void onSuccess(List<CouponsModel> data) {
        giftCardActivity.showCoupons(data);
    }

    /**
     * API errors get no handling in this override.
     */
    @Override
    protected void onApiError(ApiException ex) {

    }
}
