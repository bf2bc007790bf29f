/*
 * Handles a successful reward request for one member task. It asks for fresh user info and posts
 * event 2 on the default EventBus. It then sets that task's field on missionInfo to "2" and
 * updates the task's label through setTaskState.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class MemberTaskBindCallback extends BaseObserver<StatusModel> {
    /**
     * Task number passed in by the click listeners: 1 avatar, 2 detail, 3 email, 4 address, 5
     * Weixin, 6 QQ, matching the fields updated in the switch.
     */
    final int taskType;
    final MemberTaskActivity activity;

    MemberTaskBindCallback(MemberTaskActivity activity, LoadingView loadingView, int taskType) {
        super(loadingView);
        this.activity = activity;
        this.taskType = taskType;
    }

    @Override
    protected void onSuccess(StatusModel model) {
        ApiRequests.requestUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(2));
        // Any other task number still triggers the user-info refresh and the event, but changes no
        // task state.
        switch (taskType) {
            case 1:
                // Both the model field and the label are updated, so a later click sees "2", which
                // matches neither "0" nor "1" in the listeners and does nothing.
                this.activity.missionInfo.setBindAvatar("2");
                this.activity.setTaskState(this.activity.txtSetAvatar, "2");
                break;
            case 2:
                this.activity.missionInfo.setBindDetail("2");
                this.activity.setTaskState(this.activity.txtBlankInfo, "2");
                break;
            case 3:
                this.activity.missionInfo.setBindEmail("2");
                this.activity.setTaskState(this.activity.txtSetEmail, "2");
                break;
            case 4:
                this.activity.missionInfo.setBindAddress("2");
                this.activity.setTaskState(this.activity.txtSetAddress, "2");
                break;
            case 5:
                this.activity.missionInfo.setBindWeixin("2");
                this.activity.setTaskState(this.activity.txtSetWechat, "2");
                break;
            case 6:
                this.activity.missionInfo.setBindQq("2");
                this.activity.setTaskState(this.activity.txtSetQq, "2");
                break;
        }
    }
}
