/*
 * Login button handler that applies the share config from LeakInitializer and then asks the share
 * SDK for the user's WEIXIN platform info, with the answer going to the activity's authListener.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.share.LeakInitializer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WechatClickListener implements View.OnClickListener {

    final LoginActivity activity;

    WechatClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The config is set again on every tap, each time before getPlatformInfo is called.
        UMShareAPI.get(activity.activity).setShareConfig(LeakInitializer.getShareConfig());
        UMShareAPI.get(activity.activity).getPlatformInfo(activity.activity, SHARE_MEDIA.WEIXIN, activity.authListener);
    }
}
