/*
 * Performs the blocking Alipay call off the UI thread and posts its resultStatus to AlipayHelper's
 * handler.
 */
package com.belvoro.player.pay.alipay;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * 支付宝支付线程
 */
class PayRunnable implements Runnable {

    final Handler handler;
    final AlipayHelper task;

    PayRunnable(AlipayHelper task,Handler handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String,String> result = task.payTask.payV2(task.orderInfo,true);
        // Without a listener nothing would handle the result, so no message is sent.
        if (task.listener == null) return;
        Message msg = handler.obtainMessage();
        // A null result, or one without resultStatus, is sent as "-9000", which the handler
        // reports as onError(RESULT_ONE).
        if (result == null || !result.containsKey("resultStatus")) {
            msg.obj = "-9000";
        } else {
            msg.obj = result.get("resultStatus");
        }
        handler.sendMessage(msg);
    }

}
