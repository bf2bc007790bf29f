/*
 * Starts a WEIXIN platform account info request when tapped, unless the last login user's weixin
 * flag is already 1.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.share.LeakInitializer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class UserInfoWeixinLoginClickListener implements View.OnClickListener {
    final UserInfoActivity userInfoActivity;

    UserInfoWeixinLoginClickListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        if (DatabaseManager.getLastLoginUser().getWeixin() != 1) {
            // The share config is applied before getPlatformInfo runs, and the result is delivered
            // to the activity's shared authListener.
            UMShareAPI.get(userInfoActivity.activity).setShareConfig(LeakInitializer.getShareConfig());
            UMShareAPI.get(userInfoActivity.activity).getPlatformInfo(userInfoActivity.activity, SHARE_MEDIA.WEIXIN, userInfoActivity.authListener);
        }
    }
}
