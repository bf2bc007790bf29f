/*
 * Relays the outcome of a payment back to the owning RentPayDialogFragment. On success it requests
 * fresh user info, posts an event built by EventFactory on the default EventBus, and then reopens
 * the pay-way popup. Failure and cancel each show a short message, and a pending result does
 * nothing.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.pay.PayListener;

import org.greenrobot.eventbus.EventBus;

class PayResultCallback implements PayListener {
    final RentPayDialogFragment fragment;

    PayResultCallback(RentPayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        //更新用户信息
        ApiRequests.requestUserInfo(null);
        //通知其他模块，订单支付成功
        EventBus.getDefault().post(EventFactory.create(4));
        fragment.showPayWayPopup();
    }

    @Override
    public void onError(int errorCode) {
        fragment.showMessage("支付失败");
    }

    @Override
    public void onCancel() {
        fragment.showMessage("取消支付");
    }

    @Override
    public void onPending() {
    }
}
