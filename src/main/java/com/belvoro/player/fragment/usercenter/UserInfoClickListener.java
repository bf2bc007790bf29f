package com.belvoro.player.fragment.usercenter;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoClickListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public void onClick(View view) {
        // The title's exit icon closes the profile dialog; its pending requests end with its views.
        this.fragment.dismiss();
    }
}
