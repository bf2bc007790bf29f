/*
 * One verification-code screen serves five flows, picked by the type argument: device
 * authorisation, phone binding, phone confirmation, email binding and guide authorisation.
 * readArguments loads type, phone and extra from the bundle that newInstance writes. initData then
 * fills the contact line, and initListeners wires the back button, the code watcher and, for each
 * type, a submit button and a send-code listener. validateCode and startCountDown are open to the
 * rest of the package, and onDestroyView stops the send button's timer.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

/**
 * @Description: 验证码Fragment
 */
public class AuthPhoneCodeFragment extends BaseFragment2 {

    /**
     * These are the values of the type argument; readArguments falls back to TYPE_DEVICE_AUTH when
     * the key is missing.
     */
    public static final int TYPE_DEVICE_AUTH = 0; // 设备授权
    public static final int TYPE_PHONE_BIND = 1; // 手机绑定
    public static final int TYPE_PHONE_CONFIRM = 2; // 手机绑定确认
    public static final int TYPE_EMAIL_BIND = 3; // 邮箱绑定
    public static final int TYPE_GUIDE_AUTH = 4; // 引导页授权

    private int type;
    /**
     * Holds the contact shown on screen: a phone number for most types, and the email address for
     * TYPE_EMAIL_BIND.
     */
    String phone;
    String extra;

    private SuccessDialog countDownTimer;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edit_code)
    EditCodeView editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.txt_un_activate)
    TextView txtUnactivate;
    @BindView(R.id.txt_send_tip)
    TextView txtSendTip;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;

    final boolean validateCode(){
        // The empty check and the length check show the same tip. A code is accepted only when its
        // length equals getCodeLength(); for example, with a code length of 6, an input of four
        // digits returns false.
        if (TextUtils.isEmpty(editCode.getCode())){
            KeyboardUtils.showErrorTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }

        if (editCode.getCode().length() != editCode.getCodeLength()){
            KeyboardUtils.showErrorTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }
        return true;
    }

    final void startCountDown(){
        // The dialog is built once, so repeated calls reuse it and never attach a second dismiss
        // listener.
        if (countDownTimer == null){ // 延时创建
            countDownTimer = new SuccessDialog(context, 500);
            countDownTimer.setOnDismissListener(new AuthDismissListener(this));
        }
        countDownTimer.showDefault();
    }

    @Override
    protected void initData() {
        // Device auth, phone bind and guide auth show the number masked by MaskUtils. Phone
        // confirm and email bind show it in full, and email bind also relabels the line for an
        // address.
        if (type == TYPE_DEVICE_AUTH){
            txtPhone.setText(MaskUtils.maskPhone(phone));
        } else if (type == TYPE_PHONE_BIND){
            txtPhone.setText(MaskUtils.maskPhone(phone));
        } else if (type == TYPE_PHONE_CONFIRM){
            txtPhone.setText(phone);
        } else if (type == TYPE_EMAIL_BIND){
            txtPhone.setText(phone);
            txtSendTip.setText("您的邮箱地址是：");
        } else if (type == TYPE_GUIDE_AUTH){
            txtPhone.setText(MaskUtils.maskPhone(phone));
        }
    }

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, so type is 0 (TYPE_DEVICE_AUTH) and
        // phone is null.
        if (bundle == null) return;
        type = bundle.getInt(getString(R.string.intent_key_type), TYPE_DEVICE_AUTH);
        phone = bundle.getString(getString(R.string.intent_key_data));
        extra = bundle.getString(getString(R.string.intent_key_string));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_auth_phone_code;
    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg(new BackClickListener(this));
        titleView.leftImage.setVisibility(View.VISIBLE);
        titleView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_99FFFFFF));

        editCode.setEditCodeWatcher(new CodeInputWatcher(this));

        // Each type gets its own title, right-button label and submit listener, plus its own
        // send-code listener. A type outside 0 to 4 keeps only the back button and the code
        // watcher set above.
        if (type == TYPE_DEVICE_AUTH){
            titleView.setTitle(R.string.devices_manager);
            titleView.setRightButton(
                    getString(R.string.auth),
                    new BindSubmitClickListener(this));
            txtPostCode.setmListener(new EmailSendValidateListener(this));
        } else if (type == TYPE_PHONE_BIND){
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightButton(
                    getString(R.string.next),
                    new PhoneRebindClickListener(this));
            txtPostCode.setmListener(new SendValidateListenerVariant(this));
        } else if (type == TYPE_PHONE_CONFIRM){
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightButton(
                    getString(R.string.confirm),
                    new LocalRecordDeleteClickListener(this));
            txtPostCode.setmListener(new PhoneCodeSendListener2(this));
        } else if (type == TYPE_EMAIL_BIND){
            titleView.setTitle(R.string.bind_email);
            titleView.setRightButton(
                    getString(R.string.confirm),
                    new BindEmailSubmitListener(this));
            txtPostCode.setmListener(new PhoneCodeSendListener(this));
        } else if (type == TYPE_GUIDE_AUTH){
            titleView.setTitle(R.string.guide_step_2);
            titleView.setRightButton(
                    getString(R.string.auth),
                    new PhoneCodeSubmitClickListener(this));
            txtPostCode.setmListener(new SendValidateListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        // This is called before super.onDestroyView(), so the timer stops ahead of the base
        // class's teardown.
        txtPostCode.reset(); // 手动关闭计时器

        super.onDestroyView();
    }


    /**
     * The keys are resolved through App.getInstance() because the new fragment has no context yet.
     * They are the same string resources that readArguments reads back.
     */
    public static AuthPhoneCodeFragment newInstance(int type, String phone, String extra) {
        Bundle args = new Bundle();
        args.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        args.putString(App.getInstance().getString(R.string.intent_key_data), phone);
        args.putString(App.getInstance().getString(R.string.intent_key_string), extra);
        AuthPhoneCodeFragment fragment = new AuthPhoneCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
