/*
 * Static entry points that build request parameters, send them through the private API service
 * with the project's scheduler transformer, and pass the results to observers created with loading
 * display and error toasts both turned off.
 */
package com.belvoro.player.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.leon.channel.helper.ChannelReaderUtil;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

public class ApiRequests {

    /**
     * 获取配置
     */
    public static void requestAppConfig(@Nullable LoadingView loadingView) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("version", "1.2.3");
        requestModel.put("device", 2);
        // An empty or null channel from the channel reader falls back to "website", so the channel
        // parameter is always sent.
        String channel = ChannelReaderUtil.getChannel(App.getContext());
        if (TextUtils.isEmpty(channel)) {
            requestModel.put("channel", "website");
        } else {
            requestModel.put("channel", channel);
        }
        // AppConfigObserver stores the returned configuration; a failure produces no toast.
        ApiServices.getPrivateApi().getUserConfig(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AppConfigObserver(loadingView, false, false));
    }

    /**
     * 请求用户信息
     */
    public static void requestUserInfo(@Nullable LoadingView loadingView) {
        // When logged out, the call is skipped entirely, so no observer is created and the loading
        // view is never touched.
        if (DatabaseManager.isLoggedOut()) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        ApiServices.getPrivateApi().getUserInfo(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoginUserObserver(loadingView, false, false));
    }

}
