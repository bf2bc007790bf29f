/*
 * Starts QQ binding from the user info screen. If the stored user is not already bound, it applies
 * the share config and asks UMShareAPI for QQ platform info, reporting to the activity's
 * authListener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.share.LeakInitializer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QqBindClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    QqBindClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserEntity user = DatabaseManager.getLastLoginUser();
        // A qq value of 1 counts as bound, and ShareBindSubscriber sets it on success; any other
        // value starts the request.
        if (user.getQq() != 1) {
            UMShareAPI.get(activity.activity).setShareConfig(LeakInitializer.getShareConfig());
            UMShareAPI.get(activity.activity).getPlatformInfo(activity.activity, SHARE_MEDIA.QQ, activity
                    .authListener);
        }
    }
}
