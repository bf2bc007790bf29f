/*
 * Reacts to the outcome of a rent payment: success refreshes user info, posts an event and calls
 * fragment.loadPayInfo, while cancel and failure each show a short message.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.pay.PayListener;

import org.greenrobot.eventbus.EventBus;

/*
支付结果
 */
class RentPayResultCallback implements PayListener {
    final RentPayFragment fragment;

    RentPayResultCallback(RentPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Passed null, so this callback does not itself react to the user info reply.
        ApiRequests.requestUserInfo(null);
        //发送支付成功广播
        EventBus.getDefault().post(EventFactory.create(4));
        // Reloads only after the event is posted.
        fragment.loadPayInfo();
    }

    @Override
    public void onCancel() {
        fragment.showMessage("取消支付");
    }

    @Override
    public void onError(int error) {
        fragment.showMessage("支付失败");
    }

    @Override
    public void onPending() {

    }
}
