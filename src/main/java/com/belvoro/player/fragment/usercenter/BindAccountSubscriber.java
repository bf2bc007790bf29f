/*
 * Handles a successful third-party account binding by marking the bound platform both in the
 * profile view and in the stored user record. The platform given at construction picks which row
 * and which flag are set. QQ, WEIXIN and SINA are handled; any other platform only shows the
 * success message. The other observer callbacks come from BaseObserver, which is given the
 * LoadingView.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.LoginUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 绑定账号的订阅
 */
class BindAccountSubscriber extends BaseObserver<LoginUserModel> {
    /**
     * Selects which bind row and which stored flag onSuccess updates.
     */
    final SHARE_MEDIA shareMedia;
    final UserInfoFragment fragment;

    BindAccountSubscriber(UserInfoFragment userInfoFragment, LoadingView loadingView, SHARE_MEDIA share_media) {
        super(loadingView);
        this.fragment = userInfoFragment;
        this.shareMedia = share_media;
    }

    @Override
    protected void onSuccess(LoginUserModel loginUserModel) {
        this.fragment.showMessage("绑定成功");
        // When no user is stored, the view row is still marked as bound, but nothing is saved.
        UserEntity lastLoginUser = DatabaseManager.getLastLoginUser();
        switch (this.shareMedia) {
            case QQ:
                // The same value 1 is written to the row here and to the user's flag below, so the
                // view and the stored record agree.
                this.fragment.updateBindStatus(this.fragment.linearQq.infoView, 1);
                if (lastLoginUser != null) {
                    lastLoginUser.setQq(Integer.valueOf(1));
                    DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(lastLoginUser);
                    return;
                }
                return;
            case WEIXIN:
                this.fragment.updateBindStatus(this.fragment.linearWechat.infoView, 1);
                if (lastLoginUser != null) {
                    lastLoginUser.setWeixin(Integer.valueOf(1));
                    DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(lastLoginUser);
                    return;
                }
                return;
            case SINA:
                this.fragment.updateBindStatus(this.fragment.linearWeibo.infoView, 1);
                if (lastLoginUser != null) {
                    lastLoginUser.setWeibo(Integer.valueOf(1));
                    DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(lastLoginUser);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
