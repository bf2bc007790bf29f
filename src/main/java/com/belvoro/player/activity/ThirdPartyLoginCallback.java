/*
 * Handles the server reply to a third-party login from LoginActivity. A reply with an empty uid
 * opens BindThirdAccountFragment with the platform's uid and access token from userInfo. Otherwise
 * the user is stored, every other stored user loses the last-user flag, and the app moves to the
 * home flow.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalUserModelDao;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BindThirdAccountFragment;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.utils.manager.ToolsInitializer;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

import java.util.List;
import java.util.Map;

class ThirdPartyLoginCallback extends BaseObserver<LoginUserModel> {
  final LoginActivity loginActivity;

  final SHARE_MEDIA shareMedia;

  /**
   * Raw map from the social login. Its uid and accessToken entries are read as strings.
   */
  final Map userInfo;

  ThirdPartyLoginCallback(LoginActivity loginActivity, LoadingView props,
      SHARE_MEDIA shareMedia, Map userInfo) {
    super(props);
    this.loginActivity = loginActivity;
    this.shareMedia = shareMedia;
    this.userInfo = userInfo;
  }

  @Override
  protected void onRequestStart() {
    // The inherited flag is turned off before the request starts, the same as in the phone login.
    handleLoginExpiry = false;
  }

  @Override
  protected void onSuccess(final LoginUserModel data) {
    if (TextUtils.isEmpty(data.getUid())) {
      // WEIXIN opens the bind fragment with type 1 and QQ with type 2. Any other platform shows
      // nothing.
      switch (shareMedia) {
        case WEIXIN:
          BindThirdAccountFragment
              .newInstance(1, (String) userInfo.get("uid"), (String) userInfo.get("accessToken"))
              .show(loginActivity.getSupportFragmentManager(), "BindThirdAccountFragment");
          break;
        case QQ:
          BindThirdAccountFragment
              .newInstance(2, (String) userInfo.get("uid"), (String) userInfo.get("accessToken"))
              .show(loginActivity.getSupportFragmentManager(), "BindThirdAccountFragment");
          break;
      }
    } else {
      AbstractDao userDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
      // Unlike the phone login, no existing record is looked up. genLocalUserModel gets null, and
      // insertOrReplace overwrites any row with the same key.
      userDao.insertOrReplace(data.genLocalUserModel(null));
      List<UserEntity> oldUserList = userDao.queryBuilder().where(LocalUserModelDao.Properties.uid.notEq(data.getUid())).list();
      //其它用户全部设为false
      if (ListUtils.isNotEmpty(oldUserList)) {
        for (UserEntity user : oldUserList) {
          user.setIsLastUser(false);
          userDao.update(user);
        }
      }
      ToolsInitializer.bindUserPhone(data.getPhone());
      // There is no returning-user check: each login with a uid goes home. HomeActivity is
      // launched only if it is not already in the stack, and then WelcomeActivity and
      // LoginActivity are closed.
      if (!ActivityStack.getInstance().hasActivity(HomeActivity.class)) {
        HomeActivity.launch(loginActivity.activity);
      }
      ApiRequests.requestAppConfig(null);
      EventBus.getDefault().post(EventFactory.create(10));
      ActivityStack.getInstance().finishActivity(WelcomeActivity.class);
      loginActivity.finish();
    }
  }
}
