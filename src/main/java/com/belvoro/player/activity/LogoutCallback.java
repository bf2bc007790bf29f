/*
 * After a successful logout, sets the last logged-in user's state to 0 by updating its existing
 * row, and skips this when no user is stored. It then opens HomeActivity from the
 * UserMovieTypeActivity's context and has ActivityStack finish every activity except HomeActivity
 * ones.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.manager.ActivityStack;

class LogoutCallback extends BaseObserver<StatusModel> {
    final UserMovieTypeActivity activity;

    LogoutCallback(UserMovieTypeActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        UserEntity userEntity=DatabaseManager.getLastLoginUser();
        if(userEntity!=null){
            userEntity.setState(0);
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }
        HomeActivity.launch(activity.activity);
        ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
    }
}
