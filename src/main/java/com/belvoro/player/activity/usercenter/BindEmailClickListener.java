/*
 * Opens the email binding screen by starting UserInfoEmailActivity from the user info screen's
 * activity context when the bound view is tapped.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class BindEmailClickListener implements View.OnClickListener {
    final UserInfoActivity userInfoActivity;

    BindEmailClickListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        UserInfoEmailActivity.start(userInfoActivity.activity);
    }
}
