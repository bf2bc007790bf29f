/*
 * Password-recovery screen: it finds the phone, code and two password fields by id, and puts a
 * login shortcut in the title bar. The send-code and next buttons are wired to small listener
 * classes that each receive this activity.
 */
package com.belvoro.player.activity;

import android.widget.Button;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class FindPwdActivity extends BaseActivity {

    private TitleView titleView;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * Package-visible because FindPwdValidateListener starts the countdown through this field.
     */
    SendValidateButton sendCodeButton;
    private EditText pwdEdit;
    private EditText pwdAgainEdit;
    private Button nextButton;


    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        sendCodeButton = (SendValidateButton) findViewById(R.id.txt_post_code);
        pwdEdit = (EditText) findViewById(R.id.edit_pwd);
        pwdAgainEdit = (EditText) findViewById(R.id.edit_pwd_again);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        // The title bar's right button opens the login screen through FindPwdLoginClick.
        titleView.setRightButton(getString(R.string.login), new FindPwdLoginClick(this));
        sendCodeButton.setmListener(new FindPwdValidateListener(this));
        nextButton.setOnClickListener(new FindPwdEmptyClick(this));
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_find_pwd;
    }
}
