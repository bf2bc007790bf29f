/*
 * Handles the gift card exchange result. On success it refreshes user info, posts event code 5 on
 * the default EventBus and starts the activity's countdown. On an API error it shows the error
 * message in the activity's error tip view.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.GiftCardExchangeModel;
import com.belvoro.player.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

class GiftCardExchangeCallback extends BaseObserver<GiftCardExchangeModel> {

    final GiftCardExchangeUserActivity giftCardActivity;

    GiftCardExchangeCallback(GiftCardExchangeUserActivity giftCardActivity, LoadingView loadingView, boolean isErrorShow, boolean isLoadingShow) {
        super(loadingView, isErrorShow, isLoadingShow);
        this.giftCardActivity = giftCardActivity;
    }

    @Override
    protected void onSuccess(GiftCardExchangeModel data) {
        // null is passed to requestUserInfo here, while RentPayWayResultListener passes its
        // activity.
        ApiRequests.requestUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(5));//礼品卡兑换成功。
        giftCardActivity.startCountdown();
    }

    @Override
    protected void onApiError(ApiException ex) {
        KeyboardUtils.showErrorTip(ex.getMsg(), giftCardActivity.txtErrorTip);
    }
}
