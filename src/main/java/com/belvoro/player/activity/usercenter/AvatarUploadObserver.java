/*
 * Handles a successful avatar change by posting event type 2, which UserInfoActivity.updateValue
 * turns into a data reload on its next resume. It also copies the path held on the activity into
 * the last logged-in user's database record.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class AvatarUploadObserver extends BaseObserver<StatusModel> {
    final UserInfoActivity activity;

    AvatarUploadObserver(UserInfoActivity param1UserInfoActivity, LoadingView param1LoadingView) {
        super(param1LoadingView);
        this.activity = param1UserInfoActivity;
    }

    @Override
    protected void onSuccess(StatusModel param1StatusModel) {
        EventBus.getDefault().post(EventFactory.create(2));
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        // With no saved user, only the event is posted and the database is left unchanged.
        if (userEntity != null) {
            userEntity.setImage(this.activity.avatarPath);
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
    }
}
