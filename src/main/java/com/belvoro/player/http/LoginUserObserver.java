package com.belvoro.player.http;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.LoginUserModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Refreshes the cached last-login user from the server and raises events when membership or unread
 * counts change.
 */
final class LoginUserObserver extends BaseObserver<LoginUserModel> {

    LoginUserObserver(LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        super(loadingView, showLoadingFlag, showErrorToast);
    }

    @Override
    protected void onSuccess(LoginUserModel model) {
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        // Despite the name, this flags any change to membership fields, not only expiry.
        boolean vipExpired = false;
        if (userEntity != null) {
            userEntity.setPhone(model.getPhone());
            userEntity.setNick(model.getNick());
            userEntity.setState(model.getStatus());
            userEntity.setImage(model.getImage());
            userEntity.setWeibo(model.getWeibo());
            userEntity.setWeixin(model.getWeixin());
            userEntity.setQq(model.getQq());
            userEntity.setEmail(model.getEmail());
            // Each check runs before its setter, because after the setter the old value is lost. A
            // null stored value counts as a change.
            if (userEntity.getRentExp() == null || !model.getRentExp().equals(userEntity.getRentExp())) {
                vipExpired = true;
            }
            userEntity.setRentExp(model.getRentExp());
            // With boxed stored values, these != compare by value only if the model getters return
            // primitives.
            if (userEntity.getRentDays() == null || model.getRentDays() != userEntity.getRentDays()) {
                vipExpired = true;
            }
            userEntity.setRentDays(model.getRentDays());
            if (userEntity.getIsExpire() == null || model.getIsExpire() != userEntity.getIsExpire()) {
                vipExpired = true;
            }
            userEntity.setIsExpire(model.getIsExpire());
            if (userEntity.getContinuePay() == null || model.getContinuePay() != userEntity.getContinuePay()) {
                vipExpired = true;
            }
            userEntity.setContinuePay(model.getContinuePay());
            // The unread counts live in AppConfig, not the database, and fire their own event.
            if (model.getUnreadNotice() != AppConfig.getInstance().unreadNotice
                    || model.getUnread() != AppConfig.getInstance().unread) {
                AppConfig.getInstance().unreadNotice = model.getUnreadNotice();
                AppConfig.getInstance().unread = model.getUnread();
                EventBus.getDefault().post(EventFactory.create(13));
            }
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(userEntity);
        }

        // Posted after the save, so listeners read the updated row.
        if (vipExpired) {
            EventBus.getDefault().post(EventFactory.create(9));
        }
    }
}
