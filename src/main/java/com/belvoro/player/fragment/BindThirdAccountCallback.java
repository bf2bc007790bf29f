/*
 * Receives the login result of binding a third-party account. API errors are written into the
 * fragment's error tip. A success saves the returned user to the local database and demotes the
 * other stored users. It then sends the user either to the home screen or to the movie-type
 * picker. The fragment supplies the context, the error view and the disposables that are cleared
 * before either screen opens.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.UserMovieTypeActivity;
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

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

class BindThirdAccountCallback extends BaseObserver<LoginUserModel> {
  final BindThirdAccountFragment fragment;

  BindThirdAccountCallback(BindThirdAccountFragment fragment,
      LoadingView loadingView, boolean showLoading, boolean showToast) {
    super(loadingView, showLoading, showToast);
    this.fragment = fragment;
  }

  @Override
  protected void onApiError(ApiException exception) {
    KeyboardUtils.showErrorTip(exception.getMsg(),fragment.txtErrorTip);
  }

  @Override
  protected void onSuccess(LoginUserModel response) {
    //放入数据库保存
    AbstractDao localUserModelDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
    // The new record is inserted first. Then every row with another uid is marked as not the last
    // user.
    localUserModelDao.insertOrReplace(response.genLocalUserModel(null));
    List<UserEntity> userList = localUserModelDao.queryBuilder()
        .where(LocalUserModelDao.Properties.uid.notEq(response.getUid())).list();
    if(ListUtils.isNotEmpty(userList)){
      for(UserEntity entity:userList){
        entity.setIsLastUser(false);
        localUserModelDao.update(entity);
      }
    }

    // Only isOld 1 together with status 0 goes straight to home. Every other pair, e.g. isOld 1
    // with status 1 or isOld 0 with status 0, takes the new-user branch.
    if (response.getIsOld() == 1 && response.getStatus() == 0) {
      ToolsInitializer.bindUserPhone(response.getPhone());
      fragment.clearDisposables();
      HomeActivity.launch(fragment.context);
      // Runs after launch, so the earlier screens are closed while HomeActivity instances stay.
      ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
    } else {
      fragment.clearDisposables();
      //新用户 首次登录  爱看什么类型的电影
      UserMovieTypeActivity.start(fragment.context);
    }
  }
}
