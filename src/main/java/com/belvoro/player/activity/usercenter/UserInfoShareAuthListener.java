/*
 * Receives the results of third-party account info requests made through UMShareAPI from the user
 * info screen.
 */
package com.belvoro.player.activity.usercenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class UserInfoShareAuthListener implements UMAuthListener {
    final UserInfoActivity userInfoActivity;

    UserInfoShareAuthListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The returned map is logged, then passed with its platform to bindThirdParty.
        com.blankj.utilcode.util.LogUtils.d(data);
        userInfoActivity.bindThirdParty(platform, data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Errors show the throwable's message; start and cancel produce no action.
        userInfoActivity.showMessage(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
