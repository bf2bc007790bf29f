/*
 * Handles the result of redeeming a gift card code. On success it asks for fresh user info, posts
 * an event built from type 5 on the default EventBus, calls the fragment's showLoading and clears
 * both inputs. An API error's message is shown in the fragment's txtErrorTip.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.model.GiftCardExchangeModel;
import com.belvoro.player.utils.KeyboardUtils;

/**
 * 兑换码的订阅
 */
class GiftCardExchangeSubscriber extends BaseObserver<GiftCardExchangeModel> {
    final GiftCardExchangeUserFragment fragment;

    GiftCardExchangeSubscriber(GiftCardExchangeUserFragment giftCardExchangeUserFragment, LoadingView loadingView, boolean z, boolean z2) {
        // The two flags are passed to BaseObserver unchanged.
        super(loadingView, z, z2);
        this.fragment = giftCardExchangeUserFragment;
    }

    @Override
    protected void onSuccess(GiftCardExchangeModel giftCardExchangeModel) {
        ApiRequests.requestUserInfo(null);
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(5));
        this.fragment.showLoading();
        // Both the image code and the card code fields are emptied, so the next exchange starts
        // from blank inputs.
        this.fragment.editCode.setText("");
        this.fragment.editInput.setText("");
    }

    @Override
    protected void onApiError(ApiException apiException) {
        KeyboardUtils.showErrorTip(apiException.getMsg(), this.fragment.txtErrorTip);
    }
}
