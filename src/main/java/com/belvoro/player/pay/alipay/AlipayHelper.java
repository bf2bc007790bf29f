/*
 * Runs an Alipay payment and reports the result to a PayListener. pay() starts PayRunnable on a
 * new thread, which calls the blocking payV2 on the PayTask built in the constructor and sends the
 * resultStatus string to a PayHandler. The handler maps that string to onSuccess, onPending,
 * onCancel or onError.
 */
package com.belvoro.player.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belvoro.player.pay.PayListener;

import java.lang.ref.WeakReference;

public class AlipayHelper {

    /**
     * These are the codes passed to onError; handleMessage shows which status produces each one.
     */
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int RESULT_THREE = 3;

    String orderInfo;
    PayTask payTask;
    PayListener listener;


    public AlipayHelper(Activity activity,String orderInfo, PayListener listener) {
        this.orderInfo = orderInfo;
        this.listener = listener;
        payTask = new PayTask(activity);
    }

    public void pay(){
        // The handler is created on the calling thread and uses its Looper. pay() must therefore
        // be called from a thread that has one, such as the main thread, and the callbacks run
        // there.
        PayHandler handler = new PayHandler(listener);

        new Thread(new PayRunnable(this,handler)).start();
    }


   private static class PayHandler extends Handler {

        private WeakReference<PayListener> listenerRef;

        public PayHandler(PayListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the listener has already been garbage-collected, the result is dropped.
            PayListener listener = listenerRef.get();
            if (listener != null) {
                String resultStatus = (String) msg.obj;
                if (TextUtils.equals(resultStatus, "9000")) {
                    listener.onSuccess();
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) { // 支付处理中
                        listener.onPending();
                    } else if (TextUtils.equals(resultStatus, "6001")) { // 用户取消
                        listener.onCancel();
                    } else {
                        // 其他值判断为支付失败
                        if (TextUtils.equals(resultStatus, "6002")) {
                            listener.onError(RESULT_THREE);
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            listener.onError(RESULT_TWO);
                        } else { // 支付失败
                            // Any other status lands here as RESULT_ONE, including the "-9000"
                            // that PayRunnable sends for a missing result.
                            listener.onError(RESULT_ONE);
                        }
                    }
                }
            }
        }
    }
}
