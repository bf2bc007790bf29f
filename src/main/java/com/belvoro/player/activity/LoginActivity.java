/*
 * Phone-and-code login screen that also offers third-party sign-in. initIntentData picks the login
 * button's label from the launch extras. initView wires the listeners and builds the agreement
 * text with two clickable, colored ranges. initData shows that label and prefills the phone number
 * of a fully stored user. checkInput validates the form, and login and loginWithThirdParty each
 * build a RequestModel and subscribe a callback object holding this activity to a private API call
 * run through RxSchedulers. onActivityResult and onDestroy pass the activity's lifecycle on to
 * UMShareAPI, which the third-party flow uses.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {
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
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_qq)
    TextView txtQq;
    @BindView(R.id.txt_wechat)
    TextView txtWechat;
    @BindView(R.id.txt_weibo)
    TextView txtWeibo;
    String pendingPhone = "";
    UMAuthListener authListener;
    /**
     * Text for btnLogin, taken from the intent_key_string extra; login_quick is used when there
     * are no extras or the key is absent.
     */
    private String loginType;
    long lastClickTime;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loginType = bundle.getString(getString(R.string.intent_key_string), getString(R.string.login_quick));
        } else {
            loginType = getString(R.string.login_quick);
        }
    }

    @Override
    protected void initView() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.c_80000000));
        editPhone.setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        txtPostCode.setmListener(new SendCodeClickListener(this));
        btnLogin.setOnClickListener(new LoginClickListener(this));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.user_agreement));
        // Offsets index into the user_agreement string with an exclusive end: 8 to 12 covers
        // characters 8 to 11, and 13 to 19 covers characters 13 to 18. Each range gets its own
        // span plus the same color, so editing that text means moving both pairs of numbers
        // together.
        spannableStringBuilder.setSpan(new UserAgreementSpan(this), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.c_26E4BF)), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PrivacyPolicySpan(this), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.c_26E4BF)), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtUserAgreement.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps on the text to any clickable spans in it.
        txtUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        authListener = new ShareAuthListener(this);
        txtWeibo.setOnClickListener(new WeiboClickListener(this));
        txtWechat.setOnClickListener(new WechatClickListener(this));
        txtQq.setOnClickListener(new QqLoginClickListener(this));
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editPhone);
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editCode);
    }

    @Override
    protected void initData() {
        btnLogin.setText(loginType);
        // The phone field is prefilled only when the first stored user has a phone, a token and a
        // uid that are all non-empty; otherwise it stays blank. The button label above is set in
        // either case.
        UserEntity userEntity = DatabaseManager.getFirstUser();
        if (userEntity == null || TextUtils.isEmpty(userEntity.getPhone()) ||
                TextUtils.isEmpty(userEntity.getToken()) || TextUtils.isEmpty(userEntity.getUid()))
            return;
        editPhone.setText(userEntity.getPhone());
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: an empty
     * phone, a phone rejected by RegexUtils.isMobileSimple, then an empty code. Only the code's
     * presence is checked, not its format.
     */
    final boolean checkInput() {
        if (TextUtils.isEmpty(editPhone.getText())) {
            showToastRes(R.string.login_input_phone_tip);
            return false;
        } else if (!com.blankj.utilcode.util.RegexUtils.isMobileSimple(editPhone.getText())) {
            showToastRes(R.string.login_input_phone_error_tip);
            return false;
        } else if (TextUtils.isEmpty(editCode.getText())) {
            showToastRes(R.string.login_input_code_tip);
            return false;
        }

        return true;
    }

    //登录
    final void login() {
        // Sends phone and auth_code with a fixed type of 1, on top of putBaseInfo. No validation
        // happens here.
        RequestModel model = new RequestModel();
        model.putBaseInfo();
        model.put("phone", editPhone.getText().toString());
        model.put("auth_code", editCode.getText().toString());
        model.put("type",1);
        ApiServices.getPrivateApi().loginUser(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new PhoneLoginCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI after the base handling, so a third-party
        // authorization started from this screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The share SDK is released before the base class tears the activity down.
        UMShareAPI.get(activity).release();
        super.onDestroy();
    }

    public static void start(Context context) {
        IntentUtils.startActivity(context, LoginActivity.class, new Bundle());
    }

    /**
     * Works like start but stores a fixed label under intent_key_string, which initIntentData
     * reads and initData puts on the button.
     */
    public static void startFreeTrial(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), "免费试用");
        IntentUtils.startActivity(context, LoginActivity.class, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void loginWithThirdParty(SHARE_MEDIA type, Map<String, String> data) {
        // No request is sent when ListUtils reports the data empty.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        RequestModel model = new RequestModel();
        model.putBaseInfo();
        // Both branches send the SDK's uid as openid. The access token goes out as access_token
        // with auth_type 1 for WEIXIN, and as openkey with auth_type 2 for QQ. Any other platform
        // sends only the base info.
        switch (type) {
            case WEIXIN:
                model.put("openid", data.get("uid"));
                model.put("access_token", data.get("accessToken"));
                model.put("auth_type", 1);
                break;
            case QQ:
                model.put("openid", data.get("uid"));
                model.put("openkey", data.get("accessToken"));
                model.put("auth_type", 2);
                break;
            default:
                break;
        }
        // The callback also receives the platform and the raw data map.
        ApiServices.getPrivateApi().loginThirdParty(model.getPriParams())
                  .compose(RxSchedulers.applySchedulers()).subscribe(new ThirdPartyLoginCallback(this, LoginActivity.this, type, data));
    }
}
