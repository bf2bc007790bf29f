/*
 * Handles the server reply to a phone login from LoginActivity. On success it stores the returned
 * user locally, clears the last-user flag on every other stored user and binds the phone. It then
 * opens the home flow for a returning user, or sends any other user to UserMovieTypeActivity. On
 * an API error with code -1011 it saves the typed phone and the current time on the activity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.manager.ToolsInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import java.util.List;

class PhoneLoginCallback extends BaseObserver<LoginUserModel> {
  final LoginActivity loginActivity;

  PhoneLoginCallback(LoginActivity loginActivity, LoadingView props) {
    super(props);
    this.loginActivity = loginActivity;
  }

  @Override
  protected void onRequestStart() {
    // Turns off the inherited handleLoginExpiry flag before the request starts, so this login call
    // is kept out of that handling.
    handleLoginExpiry = false;
  }

  @Override
  protected void onSuccess(final LoginUserModel data) {
    AbstractDao userDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
    // Looks up any stored user with the same uid so genLocalUserModel can build on it. unique
    // returns null when no such user exists.
    UserEntity newEntity = (UserEntity) userDao.queryBuilder().where(LocalUserModelDao.Properties.uid.eq(data.getUid()))
        .limit(1).unique();
    userDao.insertOrReplace(data.genLocalUserModel(newEntity));
    // Runs after the insert, so the loop below clears the last-user flag on every record except
    // the one just saved for this uid.
    List<UserEntity> oldUserList = userDao.queryBuilder().where(LocalUserModelDao.Properties.uid.notEq(data.getUid())).list();
    //其它用户全部设为false
    if (ListUtils.isNotEmpty(oldUserList)) {
      for (UserEntity user : oldUserList) {
        user.setIsLastUser(false);
        userDao.update(user);
      }
    }
    ToolsInitializer.bindUserPhone(data.getPhone());
    // A getIsOld value of 1 selects the returning-user path. Any other value starts
    // UserMovieTypeActivity and leaves LoginActivity open.
    if (data.getIsOld() == 1) {
      // Home is launched only when it is not already in the activity stack, which avoids a second
      // copy.
      if (!ActivityStack.getInstance().hasActivity(HomeActivity.class)) {
        HomeActivity.launch(loginActivity.activity);
      }
      ApiRequests.requestAppConfig(null);
      EventBus.getDefault().post(EventFactory.create(10));
      ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
      loginActivity.finish();
    } else {
      UserMovieTypeActivity.start(loginActivity.activity);
    }
  }

  @Override
  protected void onApiError(ApiException e) {
    // For code -1011 the typed phone and the current time are kept on the activity. Other API
    // errors change nothing here.
    if (e.getCode() == -1011) {
      loginActivity.pendingPhone = loginActivity.editPhone.getText().toString();
      loginActivity.lastClickTime = System.currentTimeMillis();
    }
  }
}
