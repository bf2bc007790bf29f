/*
 * Dialog that links a third-party login to a phone number. newInstance stores the login type,
 * openId and token as arguments, and readArguments reads them back. initData picks the logo for
 * WeChat, QQ or Weibo, and initViews wires the close, clear, send-code and next buttons.
 * checkInput validates the phone and code fields, and bindAccount sends them with the stored
 * credentials to bindThirdPartyAccount, handing the response to BindThirdAccountCallback.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

/**
 * @Description: 绑定第三方账号Fragment
 */
public class BindThirdAccountFragment extends BaseDialogFragment {

    /**
     * These are the values of the type argument; they decide the logo and which credential keys
     * bindAccount sends.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    public static final int TYPE_WEIBO = 3;

    @BindView(R.id.title_view)
    TitleView titleView;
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

    private String openId;
    private String token;
    private int thirdType;

    final boolean checkInput(){
        // Checks stop at the first failure and show its tip, in this order: empty phone, a phone
        // that fails RegexUtils.isMobileSimple, then empty code. The code is only checked for
        // being non-empty, not for its length.
        if (TextUtils.isEmpty(editPhone.getText())){
            KeyboardUtils.showErrorTip(getString(R.string.login_input_phone_tip), txtErrorTip);
            return false;
        }

        if (!com.blankj.utilcode.util.RegexUtils.isMobileSimple(editPhone.getText())){
            KeyboardUtils.showErrorTip(getString(R.string.login_input_phone_error_tip), txtErrorTip);
            return false;
        }

        if (TextUtils.isEmpty(editCode.getText())){
            KeyboardUtils.showErrorTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }

        return true;
    }

    final void bindAccount(){
        RequestModel model = new RequestModel();
        model.putBaseInfo();
        model.put("phone", editPhone.getText().toString());
        model.put("auth_code", editCode.getText().toString());
        // WeChat sends the token as access_token with auth_type 1; QQ sends it as openkey with
        // auth_type 2.
        switch (thirdType){
            case TYPE_WECHAT:
                model.put("openid", openId);
                model.put("access_token", token);
                model.put("auth_type", 1);
                break;
            case TYPE_QQ:
                model.put("openid", openId);
                model.put("openkey", token);
                model.put("auth_type", 2);
                break;
        }

        // The fragment is passed as both the owner and the loading view. true and false are
        // BaseObserver's showLoading and showError flags, so a spinner shows and errors are not
        // displayed by the observer.
        ApiServices.getPrivateApi().bindThirdPartyAccount(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindThirdAccountCallback(this, this, true, false));
    }

    @Override
    protected void initData() {
        switch (thirdType){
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
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // A missing type defaults to TYPE_WECHAT, and openId and token stay null if absent. With
        // no bundle at all, thirdType stays 0, which matches no type constant, so initData sets no
        // logo.
        thirdType = bundle.getInt(getString(R.string.intent_key_type), TYPE_WECHAT);
        openId = bundle.getString(getString(R.string.intent_key_id));
        token = bundle.getString(getString(R.string.intent_key_string));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bind_third_account;
    }

    @Override
    protected void initViews() {
        // The right title button uses the exit icon and dismisses the dialog through
        // BindBackListener.
        titleView.setRightBtn(R.mipmap.alert_exit, new BindBackListener(this));

        KeyboardUtils.bindClearButton(imgCleanPhone, editPhone);
        txtPostCode.setmListener(new BindPhoneCodeListener(this));
        btnNext.setOnClickListener(new BindThirdAccountClickListener(this));
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editPhone);
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editCode);
    }

    public static BindThirdAccountFragment newInstance(int type, String opendId, String token) {
        Bundle args = new Bundle();
        args.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        // These keys match the ones readArguments reads. They are resolved through
        // App.getInstance() because the fragment has no context yet.
        args.putString(App.getInstance().getString(R.string.intent_key_id), opendId);
        args.putString(App.getInstance().getString(R.string.intent_key_string), token);
        BindThirdAccountFragment fragment = new BindThirdAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
