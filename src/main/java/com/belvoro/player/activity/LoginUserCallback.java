/*
 * Silent observer for the stored user's profile request. On success it copies the returned
 * LoginUserModel onto the last logged-in UserEntity, writes that entity back, and puts the unread
 * counts into AppConfig. Both success and API error end in InitActivity.startCountdown, so the
 * activity moves on either way.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.LoginUserModel;

class LoginUserCallback extends BaseObserver<LoginUserModel> {
    final InitActivity activity;

    LoginUserCallback(InitActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        // With all three flags off, this request shows no error toast, no loading indicator and no
        // login-expiry handling.
        showErrorToast = false;
        showLoadingFlag = false;
        handleLoginExpiry = false;
    }

    @Override
    protected void onSuccess(LoginUserModel data) {
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        userEntity.setPhone(data.getPhone());
        userEntity.setNick(data.getNick());
        userEntity.setState(data.getStatus());
        userEntity.setImage(data.getImage());
        userEntity.setWeibo(data.getWeibo());
        userEntity.setWeixin(data.getWeixin());
        userEntity.setQq(data.getQq());
        userEntity.setIsExpire(data.getIsExpire());
        userEntity.setRentDays(data.getRentDays());
        userEntity.setRentExp(data.getRentExp());
        userEntity.setEmail(data.getEmail());
        userEntity.setContinuePay(data.getContinuePay());
        // The unread counts live in AppConfig, where the badges read them.
        AppConfig.getInstance().unread = data.getUnread();
        AppConfig.getInstance().unreadNotice = data.getUnreadNotice();
        // insertOrReplace writes the row whether or not it already exists, and it runs before the
        // countdown starts, so later reads see the new profile.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insertOrReplace(userEntity);
        activity.startCountdown();
    }

    @Override
    protected void onApiError(ApiException exception) {
        // Code -1004 also sets hasJumped; the countdown starts after any API error.
        if (exception.getCode() == -1004) {
            activity.hasJumped = true;
        }
        activity.startCountdown();
    }
}
