package com.belvoro.player.fragment.usercenter;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public void onClick(View view) {
        // Cancels the fragment's pending subscriptions when clicked.
        this.fragment.clearDisposables();
    }
}
