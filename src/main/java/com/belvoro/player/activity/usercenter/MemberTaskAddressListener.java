/*
 * Handles a click on the address task. Nothing happens until mission info has loaded. A
 * bindAddress of "0" opens BlankAddressActivity, "1" requests reward type 4, and any other value
 * is ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class MemberTaskAddressListener implements View.OnClickListener {
    final MemberTaskActivity activity;

    MemberTaskAddressListener(MemberTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.missionInfo == null) {
            return;
        }
        if ("0".equals(this.activity.missionInfo.getBindAddress())) {
            BlankAddressActivity.start(this.activity.activity);
        } else if ("1".equals(this.activity.missionInfo.getBindAddress())) {
            this.activity.receiveReward(4);
        }
    }
}
