/*
 * Given to the pre-order request together with the host's loading view, which BaseObserver
 * receives. Only the success path is overridden, and it forwards the order's URL to PayWayView.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.PreOrderModel;

/**
 * Alipay order created while the host shows its loading view: hands the order's pay URL to the
 * Alipay payment.
 */
class LoadingAlipayUrlCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    LoadingAlipayUrlCallback(PayWayView payWayView, LoadingView loadingView) {
        super(loadingView);
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        PayWayView.startAlipay(payWayView, preOrderModel.getUrl());
    }
}
