/*
 * Screen that checks the user's identity by SMS before email binding. initData fills a masked
 * phone number from the last logged-in user and keeps the raw number in phone. initListeners wires
 * back, send-code and confirm to the listener classes. Confirm calls checkCodeInput and then
 * verifyCode, whose reply PhoneVerifyCallback uses to open BindEmailFragment.
 */
package com.belvoro.player.fragment.email;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class PhoneVerifyFragment extends BaseFragment2 {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_clean_phone)
    ImageView imgCleanPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Unmasked phone number shared with PhoneSendListener; it stays null if no stored user exists.
     */
    String phone;

    /**
     * The arguments bundle is empty, and readArguments reads nothing from it.
     */
    public static PhoneVerifyFragment newInstance() {
        Bundle args = new Bundle();

        PhoneVerifyFragment fragment = new PhoneVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_phone_verify;
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initData() {
        // Passing false to toggleSoftInput here is meant to keep the keyboard from opening over
        // the phone field when the screen loads.
        KeyboardUtils.toggleSoftInput(editPhone, false);
        //标识绑定手机
        UserEntity user = DatabaseManager.getLastLoginUser();
        // Without a stored user, the field stays blank and phone stays null.
        if (user != null) {
            phone = user.getPhone();
            // The field shows only the masked form, so the raw number is kept in phone for the
            // request.
            editPhone.setText(MaskUtils.maskPhone(phone));
        }
    }

    @Override
    protected void initListeners() {
        // Listeners take this fragment so they can reach its views and methods.
        titleView.setLeftBtnImg(new PhoneVerifyBackListener(this));
        txtPostCode.setmListener(new PhoneSendListener(this));
        btnConfirm.setOnClickListener(new PhoneConfirmListener(this));
    }

    /**
     * Only emptiness is checked; any non-empty text is accepted, and the server decides whether it
     * matches.
     */
    final boolean checkCodeInput() {
        if (TextUtils.isEmpty(editCode.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }
        return true;
    }

    /**
     * Takes the code as text, hides the keyboard, clears focus from both fields, and posts the
     * code with type 0 to checkUserId.
     */
    void verifyCode(String code) {
        KeyboardUtils.hideKeyboard(getActivity());
        // Clearing focus from both fields keeps the keyboard from reopening while the check runs.
        editPhone.clearFocus();
        editCode.clearFocus();
        RequestModel model = new RequestModel();
        model.put("type", 0);
        model.put("code", code);
        // This fragment is the loading view, with showDialog true and autoDismiss false.
        ApiServices.getPrivateApi().checkUserId(model.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new PhoneVerifyCallback(this, this, true, false));
    }
}
