/*
 * Screen for binding or changing the account email. initData checks whether the last logged-in
 * user already has an email and chooses the title to match. initListeners wires the back button,
 * the clear button, the send-code button, the confirm button and hiding the error tip on input.
 * isInputValid checks the email and code fields and reports the first problem in txtErrorTip.
 * submitBind sends the email and code through bindEmail and lets BindEmailCallback handle the
 * response.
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

import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class BindEmailFragment extends BaseFragment2 {
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_email)
    EditText editEmail;
    /**
     * True only when a last-login user exists and has a non-empty email, which selects the edit
     * title instead of the bind title.
     */
    boolean hasEmail = false;
    @BindView(R.id.img_clean_email)
    ImageView imgCleanEmail;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;

    @Override
    protected void readArguments() {
    }

    public static BindEmailFragment newInstance() {
        Bundle b = new Bundle();
        BindEmailFragment frag = new BindEmailFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bind_email;
    }

    @Override
    protected void initData() {
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null) {
            this.hasEmail = !TextUtils.isEmpty(user.getEmail());
        }
        if (this.hasEmail) {
            this.titleView.setTitle(R.string.edit_input_email);
        } else {
            this.titleView.setTitle(R.string.bind_email);
        }
    }

    @Override
    protected void initListeners() {
        this.titleView.setLeftBtnImg(new BindEmailBackListener(this));
        KeyboardUtils.bindClearButton(this.imgCleanEmail, this.editEmail);
        this.txtPostCode.setmListener(new EmailSendListener(this));
        this.btnConfirm.setOnClickListener(new BindEmailSubmitListener(this));
        KeyboardUtils.hideErrorTipOnInput(this.txtErrorTip, this.editEmail);
        KeyboardUtils.hideErrorTipOnInput(this.txtErrorTip, this.editCode);
    }

    /**
     * Runs its checks in order: email empty, then email format, then code empty. The first failure
     * shows its tip and returns false. For example, "abc" with a code entered fails the format
     * check, while a valid email with an empty code gets the code tip.
     */
    final boolean isInputValid() {
        if (TextUtils.isEmpty(this.editEmail.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.input_email_tip), this.txtErrorTip);
            return false;
        } else if (!RegexUtils.isEmail(this.editEmail.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.input_email_error_tip), this.txtErrorTip);
            return false;
        } else if (!TextUtils.isEmpty(this.editCode.getText())) {
            return true;
        } else {
            KeyboardUtils.showErrorTip(getString(R.string.login_input_code_tip), this.txtErrorTip);
            return false;
        }
    }

    /**
     * Does no validation of its own, so it is meant to follow a successful isInputValid check.
     */
    final void submitBind() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Clearing focus on both fields after hiding the keyboard stops either field from
        // reopening it.
        this.editEmail.clearFocus();
        this.editCode.clearFocus();
        RequestModel model = new RequestModel();
        model.put("email", this.editEmail.getText().toString());
        model.put("code", this.editCode.getText().toString());
        // The fragment is passed twice, as the callback's host and as its LoadingView, with
        // loading shown and error toasts off.
        ApiServices.getPrivateApi().bindEmail(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new BindEmailCallback(this, this, true, false));
    }
}
