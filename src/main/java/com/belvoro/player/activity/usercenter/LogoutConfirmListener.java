/*
 * Logs the user out when the logout dialog's confirm button is pressed. If a last-logged-in user
 * is stored, it sends a logout request with that user's token. It also clears that user's
 * last-user flag in the local database and binds the user's phone through ToolsInitializer. It
 * then clears the HTTP session, opens the login screen and finishes all other activities.
 */
package com.belvoro.player.activity.usercenter;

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

import org.greenrobot.greendao.AbstractDao;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingLogoutListener listener;

    LogoutConfirmListener(SettingLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserEntity entity = DatabaseManager.getLastLoginUser();
        if (entity != null) {
            // 请求后台接口
            RequestModel request = new RequestModel();
            request.put("token", entity.getToken());
            // The request runs asynchronously, so the local logout steps below do not wait for the
            // server's reply.
            ApiServices.getPrivateApi().logout(request.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new LogoutCallback(this));
            // 更新本地数据库
            AbstractDao userDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
            entity.setIsLastUser(false);
            userDao.save(entity);
            ToolsInitializer.bindUserPhone(entity.getPhone());
        }
        // With no stored user, the server call and database update are skipped, but the session is
        // still cleared and the login screen is still opened.
        HttpSessionManager.getInstance(App.getContext()).clearSession();
        IntentUtils.startActivity(this.listener.activity.activity, LoginActivity.class);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }
}
