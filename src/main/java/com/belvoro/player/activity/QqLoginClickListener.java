/*
 * QQ login button. It applies the share config from LeakInitializer, then asks UMShareAPI for the
 * QQ platform's user info, and the activity's authListener receives the result.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.share.LeakInitializer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QqLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    QqLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The config is set before getPlatformInfo, so the request runs with it.
        UMShareAPI.get(activity.activity).setShareConfig(LeakInitializer.getShareConfig());
        UMShareAPI.get(activity.activity).getPlatformInfo(activity.activity, SHARE_MEDIA.QQ, activity.authListener);
    }
}
