/*
 * Lets the user link a WeChat, QQ or Weibo login to a phone number. launch packs the platform
 * type, open id and token into extras, and initIntent reads them back. initData picks the logo
 * from the type. isInputValid checks the phone and code fields, and submitBind posts them together
 * with the platform credentials. finish plays an exit animation that pairs with the enter
 * animation set in launch.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;

/**
 * 绑定第三方帐号界面
 */
public class BindThirdAccountActivity extends BaseActivity {
    /**
     * Platform codes passed in the intent extras; they pick the logo in initData and the request
     * fields in submitBind.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIBO = 3;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_third_logo)
    ImageView imgThirdLogo;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_clean_phone)
    ImageView imgCleanPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Filled only by initIntent; with no extras they keep 0 and null, so thirdType then matches
     * none of the platform cases.
     */
    private int thirdType;
    private String thirdOpenId;
    private String thirdToken;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_third_account;
    }

    @Override
    protected void initTitleBar() {
        imgBack.setOnClickListener(new BindAccountBackClickListener(this));
        KeyboardUtils.bindClearButton(imgCleanPhone, editPhone);
        txtPostCode.setmListener(new SendCodeListener(this));
        btnNext.setOnClickListener(new BindAccountClickListener(this));
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editPhone);
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editCode);
    }

    @Override
    protected void initData() {
        // There is no default branch, so an unknown type leaves whatever image the layout sets.
        switch (thirdType) {
            case TYPE_WECHAT:
                imgThirdLogo.setImageResource(R.mipmap.associated_wechat);
                break;
            case TYPE_QQ:
                imgThirdLogo.setImageResource(R.mipmap.associated_qq);
                break;
            case TYPE_WEIBO:
                imgThirdLogo.setImageResource(R.mipmap.associated_weibo);
                break;
        }
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing type key falls back to TYPE_WECHAT, but a missing id or token string stays
            // null.
            thirdType = bundle.getInt(getString(R.string.intent_key_type), TYPE_WECHAT);
            thirdOpenId = bundle.getString(getString(R.string.intent_key_id));
            thirdToken = bundle.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that down_exit replaces the default close transition,
        // mirroring the down_enter used in launch.
        overridePendingTransition(0, R.anim.down_exit);
    }


    /**
     * Checks in order and stops at the first failure, showing one tip. An empty phone shows the
     * input-phone tip even if the code is also empty. A non-empty phone such as "123" fails the
     * simple mobile pattern and shows the phone-error tip. Only after both phone checks pass is an
     * empty code reported.
     */
    final boolean isInputValid() {
        if (TextUtils.isEmpty(editPhone.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.login_input_phone_tip), txtErrorTip);
            return false;
        }
        if (!com.blankj.utilcode.util.RegexUtils.isMobileSimple(editPhone.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.login_input_phone_error_tip), txtErrorTip);
            return false;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }
        return true;
    }

    final void submitBind() {
        RequestModel requestModel = new RequestModel();
        // Common base fields go in first, then the phone and code exactly as typed, untrimmed.
        requestModel.putBaseInfo();
        requestModel.put("phone", editPhone.getText().toString());
        requestModel.put("auth_code", editCode.getText().toString());
        // WeChat sends the token as access_token with auth_type 1, and QQ sends it as openkey with
        // auth_type 2. Any other type, TYPE_WEIBO included, adds no openid, token or auth_type.
        switch (thirdType) {
            case TYPE_WECHAT:
                requestModel.put("openid", thirdOpenId);
                requestModel.put("access_token", thirdToken);
                requestModel.put("auth_type", 1);
                break;
            case TYPE_QQ:
                requestModel.put("openid", thirdOpenId);
                requestModel.put("openkey", thirdToken);
                requestModel.put("auth_type", 2);
                break;
            default:
                break;
        }
        // Result handling is left to BindLoginCallback; this method neither waits for nor inspects
        // the response.
        ApiServices.getPrivateApi().bindThirdPartyAccount(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindLoginCallback(this, this, true, false));
    }

    /**
     * 启动绑定第三方帐号界面
     *
     * @param context 启动上下文
     */
    public static void launch(Context context, int thirdType, String openId, String token) {
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_type), thirdType);
        bundle.putString(context.getString(R.string.intent_key_id), openId);
        bundle.putString(context.getString(R.string.intent_key_string), token);
        IntentUtils.startActivity(context, BindThirdAccountActivity.class, bundle);
        // The enter animation can only be overridden on an Activity; from any other context the
        // default transition plays.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.down_enter, 0);
        }
    }
}
