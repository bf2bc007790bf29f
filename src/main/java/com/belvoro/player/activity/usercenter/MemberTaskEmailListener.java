/*
 * Handles a click on the email task. Nothing happens until mission info has loaded. A bindEmail of
 * "0" opens UserInfoEmailActivity, "1" requests reward type 3, and any other value is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class MemberTaskEmailListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskEmailListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.missionInfo == null) {
            return;
        }
        if ("0".equals(this.activity.missionInfo.getBindEmail())) {
            UserInfoEmailActivity.start(this.activity.activity);
        } else if ("1".equals(this.activity.missionInfo.getBindEmail())) {
            this.activity.receiveReward(3);
        }
    }
}
