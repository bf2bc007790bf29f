/*
 * Starts a SINA platform account info request when tapped, unless the last login user's weibo flag
 * is already 1.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.share.LeakInitializer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class UserInfoSinaLoginClickListener implements View.OnClickListener {
    final UserInfoActivity userInfoActivity;

    UserInfoSinaLoginClickListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        if (DatabaseManager.getLastLoginUser().getWeibo() != 1) {
            // The share config is set before getPlatformInfo so the request uses it; the result
            // goes to the activity's authListener.
            UMShareAPI.get(userInfoActivity.activity).setShareConfig(LeakInitializer.getShareConfig());
            UMShareAPI.get(userInfoActivity.activity).getPlatformInfo(userInfoActivity.activity, SHARE_MEDIA.SINA, userInfoActivity.authListener);
        }
    }
}
