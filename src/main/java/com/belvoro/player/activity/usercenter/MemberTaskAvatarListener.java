/*
 * Handles a click on the avatar task. Nothing happens until mission info has loaded. A bindAvatar
 * of "0" opens UserInfoActivity, "1" requests reward type 1, and any other value is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class MemberTaskAvatarListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskAvatarListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.missionInfo == null) {
            return;
        }
        if ("0".equals(this.activity.missionInfo.getBindAvatar())) {
            UserInfoActivity.start(this.activity.activity);
        } else if ("1".equals(this.activity.missionInfo.getBindAvatar())) {
            this.activity.receiveReward(1);
        }
    }
}
