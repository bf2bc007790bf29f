/*
 * After the avatar update succeeds, writes the fragment's avatarPath as the stored user's image
 * and posts an event built from type 2 on the default EventBus.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

/**
 * 保存头像的订阅
 */
class UserInfoUpdateSubscriber extends BaseObserver<StatusModel> {
    final UserInfoFragment fragment;

    UserInfoUpdateSubscriber(UserInfoFragment userInfoFragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = userInfoFragment;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // When no user is stored nothing is saved, but the event is still posted.
        UserEntity lastLoginUser = DatabaseManager.getLastLoginUser();
        if (lastLoginUser != null) {
            // avatarPath is the field that AvatarCompressCallback and AvatarUploadFunction write,
            // so the value saved is whichever of them wrote last.
            lastLoginUser.setImage(this.fragment.avatarPath);
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(lastLoginUser);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(2));
    }
}
