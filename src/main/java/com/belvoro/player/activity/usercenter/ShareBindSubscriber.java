/*
 * Handles the server reply to binding a social account. On success it shows a confirmation
 * message. For WEIXIN, SINA or QQ it marks the matching row on the user info screen as bound and
 * sets that platform's flag to 1 on the stored user. It then writes the user back through the user
 * DAO. Any other platform gets only the message.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.LoginUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareBindSubscriber extends BaseObserver<LoginUserModel> {

    final UserInfoActivity activity;
    /**
     * The platform given at construction picks which row and which user flag change.
     */
    final SHARE_MEDIA media;

    ShareBindSubscriber(UserInfoActivity activity, LoadingView loadingView, SHARE_MEDIA
            media) {
        super(loadingView);
        this.activity = activity;
        this.media = media;
    }

    @Override
    protected void onSuccess(LoginUserModel loginUserModel) {
        activity.showMessage("绑定成功");
        UserEntity entity = DatabaseManager.getLastLoginUser();
        switch (media) {
            case WEIXIN:
                activity.setBindText(activity.linearWechat.infoView, 1);
                // The row text changes even when there is no stored user; only the database write
                // needs the entity.
                if (entity != null) {
                    entity.setWeixin(1);
                    DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(entity);
                }
                break;
            case SINA:
                activity.setBindText(activity.linearWeibo.infoView, 1);
                if (entity != null) {
                    entity.setWeibo(1);
                    DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(entity);
                }
                break;
            case QQ:
                activity.setBindText(activity.linearQq.infoView, 1);
                if (entity != null) {
                    entity.setQq(1);
                    DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(entity);
                }
                break;
            default:
                break;
        }
    }
}
