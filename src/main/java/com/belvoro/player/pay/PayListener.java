package com.belvoro.player.pay;

/**
 * @Description: 支付结果回调监听器
 */
public interface PayListener {

    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 支付处理中
     */
    void onPending();

    /**
     * 用户取消支付
     */
    void onCancel();

    /**
     * 网络错误或其他异常情况
     */
    void onError(int errorCode);

}
