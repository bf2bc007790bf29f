/*
 * Handles the reply to the bind-and-login request. On success it saves the returned user to the
 * local database and marks all other stored users as not the last user, then opens either the home
 * screen or the movie-type screen. On an API error it shows the server message in the screen's
 * error text view.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.manager.ToolsInitializer;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

class BindLoginCallback extends BaseObserver<LoginUserModel> {

    final BindThirdAccountActivity activity;

    BindLoginCallback(BindThirdAccountActivity activity, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        super(loadingView, showLoadingFlag, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(LoginUserModel loginUserModel) {
        AbstractDao<UserEntity, Long> userDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
        // The new user row is stored first, then every row with another uid is set inactive.
        userDao.insertOrReplace(loginUserModel.genLocalUserModel(null));
        // Every row whose uid differs from the new user's is selected, so the row just saved keeps
        // the last-user flag that genLocalUserModel gave it.
        List<UserEntity> entities = userDao.queryBuilder().where(LocalUserModelDao.Properties.uid.notEq(loginUserModel.getUid())).list();
        if (ListUtils.isNotEmpty(entities)) {
            for (UserEntity item : entities) {
                item.setIsLastUser(false);
                // Each changed row is written back on its own, one save per stored account.
                userDao.save(item);
            }
        }
        // Only isOld 1 together with status 0 goes home; any other pair, such as isOld 0 or status
        // 1, opens the movie-type screen.
        if (loginUserModel.getIsOld() == 1 && loginUserModel.getStatus() == 0) {
            ToolsInitializer.bindUserPhone(loginUserModel.getPhone());
            HomeActivity.launch(activity.activity);
            // Finishes every other activity on the stack, so pressing back from home does not
            // return to this screen.
            ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
        } else {
            UserMovieTypeActivity.start(activity.activity);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // The message goes into the screen's inline error text view.
        KeyboardUtils.showErrorTip(e.getMsg(), activity.txtErrorTip);
    }

}
