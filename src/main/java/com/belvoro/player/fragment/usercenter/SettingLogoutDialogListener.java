/*
 * Carries out logout when a button of the dialog is pressed; which button it was is not checked.
 * If a user is stored, the server is sent that user's token, the record is no longer marked as
 * last user, and the saved phone is cleared. Whether or not a user is stored, the HTTP session is
 * then cleared and the login screen is opened while the other activities are finished.
 */
package com.belvoro.player.fragment.usercenter;

import android.content.DialogInterface;

import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.HttpSessionManager;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.manager.ToolsInitializer;

/**
 * 退出登录
 */
class SettingLogoutDialogListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    SettingLogoutDialogListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        UserEntity lastLoginUser = DatabaseManager.getLastLoginUser();
        if (lastLoginUser != null) {
            RequestModel params = new RequestModel();
            params.put("token", lastLoginUser.getToken());
            // The logout call is subscribed here, and StatusObserver handles its result. The local
            // steps below run right after subscribing and do not depend on that result.
            ApiServices.getPrivateApi().logout(params.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new StatusObserver(this));
            org.greenrobot.greendao.AbstractDao userDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
            // The record is kept but no longer flagged as the last user, and update writes the
            // change back to its existing row.
            lastLoginUser.setIsLastUser(false);
            userDao.update(lastLoginUser);
            ToolsInitializer.clearPhone(lastLoginUser.getPhone());
        }
        HttpSessionManager.getInstance(App.getContext()).clearSession();
        IntentUtils.startActivity(this.fragment.context, LoginActivity.class);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }
}
