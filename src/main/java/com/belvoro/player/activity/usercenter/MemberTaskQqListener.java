/*
 * Handles a click on the QQ task. Nothing happens until mission info has loaded. A bindQq of "0"
 * opens UserInfoActivity, "1" requests reward type 6, and any other value is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class MemberTaskQqListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskQqListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.missionInfo == null) {
            return;
        }
        if ("0".equals(this.activity.missionInfo.getBindQq())) {
            UserInfoActivity.start(this.activity.activity);
        } else if ("1".equals(this.activity.missionInfo.getBindQq())) {
            this.activity.receiveReward(6);
        }
    }
}
