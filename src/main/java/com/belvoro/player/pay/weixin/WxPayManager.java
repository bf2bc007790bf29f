/*
 * Starts WeChat payments and passes their outcome to one listener. init must run first to create
 * the single instance with the app id used for the SDK. pay parses the JSON order parameters,
 * checks them and the installed WeChat app, then sends a PayReq and keeps the listener. The result
 * comes back later through onPayResult, which maps the SDK error code to a listener call and then
 * clears the stored listener. So each pay call reports at most once, and a newer pay call replaces
 * an earlier listener that is still waiting.
 */
package com.belvoro.player.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.belvoro.player.pay.PayListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayManager {

    /**
     * Error codes given to PayListener.onError: WeChat missing or not supporting payment, bad
     * order JSON, and a failure reported by the SDK.
     */
    public static final int ERROR_NOT_INSTALLED = 1;
    public static final int ERROR_INVALID_PARAMS = 2;
    public static final int ERROR_PAY_FAILED = 3;

    private static WxPayManager instance;
    private String appId;
    private PayListener payCallback;
    private String extData;

    private WxPayManager(String appId) {
        this.appId = appId;
    }

    // 初始化支付sdk，需要进行支付功能前先调用
    public static void init(String appId) {
        // Only the first call takes effect, so a later init with another app id is ignored. Before
        // any init, getInstance returns null.
        if (instance == null) {
            instance = new WxPayManager(appId);
        }
    }

    public String getAppId() {
        return appId;
    }

    public static WxPayManager getInstance() {
        return instance;
    }

    // 微信支付
    public void pay(Context context, String payParams, PayListener callback) {
        pay(context, payParams, callback, "");
    }

    // 微信支付
    public void pay(Context context, String payParams, PayListener callback, String extData) {
        // A null context or empty params return without calling the listener at all.
        if (context == null || TextUtils.isEmpty(payParams)) {
            return;
        }
        payCallback = callback;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(payParams);
        } catch (JSONException e) {
            e.printStackTrace();
            if (payCallback != null) {
                payCallback.onError(ERROR_INVALID_PARAMS);
            }
            return;
        }
        // All seven fields must be non-empty. optString yields an empty string for a missing key,
        // so a missing field also ends in ERROR_INVALID_PARAMS.
        String appId = jsonObject.optString("appid");
        String partnerId = jsonObject.optString("partnerid");
        String prepayId = jsonObject.optString("prepayid");
        String packageValue = jsonObject.optString("package");
        String nonceStr = jsonObject.optString("noncestr");
        String timeStamp = jsonObject.optString("timestamp");
        String sign = jsonObject.optString("sign");
        if (TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(partnerId)
                || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(packageValue)
                || TextUtils.isEmpty(nonceStr)
                || TextUtils.isEmpty(timeStamp)
                || TextUtils.isEmpty(sign)) {
            if (payCallback != null) {
                payCallback.onError(ERROR_INVALID_PARAMS);
            }
            return;
        }
        // The SDK handle uses the app id given to init, not the appid field of the order JSON.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, this.appId);
        // WeChat must be installed and report a support level at or above a fixed threshold;
        // otherwise the listener gets ERROR_NOT_INSTALLED.
        boolean isPaySupported = wxapi.isWXAppInstalled() && wxapi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            // 没有安装微信或不支持支付
            if (payCallback != null) {
                payCallback.onError(ERROR_NOT_INSTALLED);
            }
            return;
        }
        wxapi.registerApp(this.appId);
        PayReq request = new PayReq();
        request.appId = jsonObject.optString("appid");
        request.partnerId = jsonObject.optString("partnerid");
        request.prepayId = jsonObject.optString("prepayid");
        request.packageValue = jsonObject.optString("package");
        request.nonceStr = jsonObject.optString("noncestr");
        request.timeStamp = jsonObject.optString("timestamp");
        request.sign = jsonObject.optString("sign");
        // An empty extra string leaves the request's extData unset.
        if (!TextUtils.isEmpty(extData)) {
            request.extData = extData;
        }
        wxapi.sendReq(request);
    }

    // 支付结果回调
    public void onPayResult(int errCode) {
        if (payCallback == null) {
            return;
        }
        // 0 is success, -1 is failure and -2 is cancel. Any other code calls no listener method,
        // but the listener is still cleared.
        if (errCode == 0) {
            payCallback.onSuccess();
        } else if (errCode == -1) {
            payCallback.onError(ERROR_PAY_FAILED);
        } else if (errCode == -2) {
            payCallback.onCancel();
        }
        payCallback = null;
        this.extData = null;
    }

    public void setExtData(WXPayCallbackActivity weixinPayCallbackActivity, String extData) {
        if (weixinPayCallbackActivity != null) {
            this.extData = extData;
        }
    }

}
