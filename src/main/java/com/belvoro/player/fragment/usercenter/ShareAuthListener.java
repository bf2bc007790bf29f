/*
 * Receives the result of a third-party authorization. On success the platform and its returned
 * data map go to the fragment's bindThirdParty. An error shows the exception's message, and start
 * and cancel do nothing.
 */
package com.belvoro.player.fragment.usercenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权的回调
 */
class ShareAuthListener implements UMAuthListener {
    final UserInfoFragment fragment;

    ShareAuthListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        // The map is passed through LogUtils.d before binding; it is not changed here.
        com.blankj.utilcode.util.LogUtils.d(map);
        this.fragment.bindThirdParty(share_media, map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        // The exception's message text is shown exactly as it is.
        this.fragment.showMessage(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
    }
}
