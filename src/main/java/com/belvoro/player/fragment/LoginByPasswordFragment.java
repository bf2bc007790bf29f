/*
 * Declares a fragment that only supplies the frag_login_by_pwd layout. Its prepare, data, argument
 * and listener hooks all do nothing.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

/**
 * 密码登录
 */
public class LoginByPasswordFragment extends BaseFragment2 {

    @Override
    protected void onPrepare() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_by_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initListeners() {

    }
}
