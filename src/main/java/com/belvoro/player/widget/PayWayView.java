/*
 * Offers a choice of two payment rows, Alipay and WeChat, with WeChat selected at construction.
 * pay() reads the selected row id and builds an encrypted createOrder request for that method. The
 * observer it subscribes depends on whether the context is a LoadingView. The static
 * startWechatPay and startAlipay forward an order model or a signed string to the private
 * launchers. Those launchers start the matching SDK helper and report through the listener given
 * to setPayResultCallBack.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.PreOrderModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.pay.weixin.WxPayManager;
import com.belvoro.player.pay.PayListener;
import com.belvoro.player.pay.alipay.AlipayHelper;
import com.belvoro.player.utils.ModelUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.manager.ActivityStack;

public class PayWayView extends LinearLayout {

    private RelativeLayout alipayLayout;
    RadioButton alipayCheck;
    private RelativeLayout wechatLayout;
    RadioButton wechatCheck;
    /**
     * Tracks which row is selected. Its selected index is a row view id, not a position.
     */
    private SelectableViewGroup<RelativeLayout> checkGroup;
    /**
     * Passed unchanged to both payment helpers, so it is null unless setPayResultCallBack was
     * called first.
     */
    private PayListener payResultCallback;

    public PayWayView(Context context) {
        super(context);
        init(context, null);
    }

    public PayWayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PayWayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    static void startWechatPay(PayWayView view, PreOrderModel orderModel) {
        view.payWithWechat(orderModel);
    }

    static void startAlipay(PayWayView view, String sign) {
        view.payWithAlipay(sign);
    }

    private void init(Context context, AttributeSet attrs) {
        // A null context inflates nothing and leaves every view field null.
        if (context == null) {
            return;
        }
        inflateViews(context);
        checkGroup = new SelectableViewGroup<>();
        // The listener is attached before the default selection, so any notification from select
        // can update the radio buttons.
        checkGroup.setListener(new PayWayCheckListener(this));
        checkGroup.setViews(new RelativeLayout[]{alipayLayout, wechatLayout});
        checkGroup.select(R.id.relative_wechat);
    }

    private void inflateViews(Context context) {
        inflate(context, R.layout.view_pay_way, this);
        alipayLayout = findViewById(R.id.relative_alipay);
        alipayCheck = findViewById(R.id.rb_check_alipay);
        wechatLayout = findViewById(R.id.relative_wechat);
        wechatCheck = findViewById(R.id.rb_check_wechat);
    }

    /**
     * 开始支付
     */
    public void pay(String orderId, boolean useCoupon, String cid) {
        // Empty or null order ids start no request.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // If no row id matches, pay does nothing.
        int selectedId = checkGroup.getSelectedIndex();
        if (selectedId == R.id.relative_alipay) {
            requestAlipayOrder(orderId, useCoupon, cid);
        } else if (selectedId == R.id.relative_wechat) {
            requestWechatOrder(orderId, useCoupon, cid);
        }
    }

    public void setPayResultCallBack(PayListener payResultCallback) {
        this.payResultCallback = payResultCallback;
    }

    private void requestWechatOrder(String rid, boolean useCoupon, String cid) {
        RequestModel requestModel = new RequestModel();
        // The WeChat request differs from the Alipay one only in payFrom, 1 here and 2 there, and
        // in the observer used.
        requestModel.put("type", 2);
        requestModel.put("payFrom", 1);
        requestModel.put("payType", 1);
        requestModel.put("rid", rid);
        // use_coupon is sent as 0 when useCoupon is true and 1 when false. cid is added only with
        // a coupon.
        requestModel.put("use_coupon", useCoupon ? 0 : 1);
        if (useCoupon) {
            requestModel.put("cid", cid);
        }
        // Called after every put and before getPriParams reads the parameters.
        requestModel.encryptParam();
        BaseObserver observer;
        Context context = getContext();
        // An activity that implements LoadingView gets an observer built with it. Other contexts
        // get the plain callback.
        if (context instanceof LoadingView) {
            observer = new LoadingWechatUrlCallback(this, (LoadingView) context);
        } else {
            observer = new WechatUrlCallback(this);
        }
        ApiServices.getPrivateApi()
                .createOrder(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    private void requestAlipayOrder(String rid, boolean useCoupon, String cid) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("type", 2);
        requestModel.put("payFrom", 2);
        requestModel.put("payType", 1);
        requestModel.put("rid", rid);
        requestModel.put("use_coupon", useCoupon ? 0 : 1);
        if (useCoupon) {
            requestModel.put("cid", cid);
        }
        requestModel.encryptParam();
        BaseObserver observer;
        Context context = getContext();
        if (context instanceof LoadingView) {
            observer = new LoadingAlipayUrlCallback(this, (LoadingView) context);
        } else {
            observer = new PreOrderUrlCallback(this);
        }
        ApiServices.getPrivateApi()
                .createOrder(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    private void payWithWechat(PreOrderModel orderModel) {
        // The app id is read from resources and passed to init on every payment, before
        // getInstance is used.
        WxPayManager.init(getContext().getString(R.string.wechat_appId));
        WxPayManager.getInstance().pay(getContext(), ModelUtils.convert(orderModel), payResultCallback);
    }

    private void payWithAlipay(String sign) {
        AlipayHelper alipayHelper;
        // AlipayHelper needs an Activity. When this view's context is not one, the activity on top
        // of ActivityStack is used instead.
        if (getContext() instanceof Activity) {
            alipayHelper = new AlipayHelper((Activity) getContext(), sign, payResultCallback);
        } else {
            alipayHelper = new AlipayHelper(ActivityStack.getInstance().getTopActivity(), sign, payResultCallback);
        }
        alipayHelper.pay();
    }
}
