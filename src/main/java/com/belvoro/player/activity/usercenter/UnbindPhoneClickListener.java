/*
 * Opens UnBindPhoneActivity from the user info screen's activity context when the bound view is
 * tapped.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class UnbindPhoneClickListener implements View.OnClickListener {
    final UserInfoActivity userInfoActivity;

    UnbindPhoneClickListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        UnBindPhoneActivity.start(userInfoActivity.activity);
    }
}
