/*
 * Handles the about-us config response: on success the config is shown in AboutUsFragment and then
 * cached.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.AboutUsConfig;

/**
 * 关于我们页面
 */
class AboutUsConfigObserver extends BaseObserver<AboutUsConfig> {
    final AboutUsFragment fragment;

    AboutUsConfigObserver(AboutUsFragment fragment, LoadingView loadingView, boolean cancelable,
                          boolean hasError) {
        super(loadingView, cancelable, hasError);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(AboutUsConfig config) {
        fragment.showAboutUsConfig(config);
        // This runs after the config is shown, and stores the same object under a fixed key in the
        // CacheDoubleUtils instance.
        com.blankj.utilcode.util.CacheDoubleUtils.getInstance().put("m=belvoro&c=account&a=aboutUs", config);
    }
}
