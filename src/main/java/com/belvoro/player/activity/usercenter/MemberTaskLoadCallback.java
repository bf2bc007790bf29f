/*
 * Stores the mission info fetched from the server on the activity, then asks the activity to
 * refresh the task states; the task click listeners ignore clicks until this field is set.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.CheckMissionModel;

class MemberTaskLoadCallback extends BaseObserver<CheckMissionModel> {
    final MemberTaskActivity activity;

    MemberTaskLoadCallback(MemberTaskActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(CheckMissionModel model) {
        this.activity.missionInfo = model;
        // 刷新任务状态
        this.activity.refreshTaskStates();
    }
}
