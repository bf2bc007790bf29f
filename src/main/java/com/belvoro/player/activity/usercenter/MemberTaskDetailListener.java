/*
 * Handles a click on the detail task. Nothing happens until mission info has loaded. A bindDetail
 * of "0" opens BlankOtherInfoActivity, "1" requests reward type 2, and any other value is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class MemberTaskDetailListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskDetailListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.missionInfo == null) {
            return;
        }
        if ("0".equals(this.activity.missionInfo.getBindDetail())) {
            BlankOtherInfoActivity.start(this.activity.activity);
        } else if ("1".equals(this.activity.missionInfo.getBindDetail())) {
            this.activity.receiveReward(2);
        }
    }
}
