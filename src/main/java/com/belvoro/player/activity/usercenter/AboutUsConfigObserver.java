package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.AboutUsConfig;

/**
 * Shows the about-us config and stores it in a cache.
 */
class AboutUsConfigObserver extends BaseObserver<AboutUsConfig> {
  final AboutUsActivity activity;
  
  AboutUsConfigObserver(AboutUsActivity paramAboutUsActivity, LoadingView paramLoadingView, boolean paramBoolean1, boolean paramBoolean2) {
    super(paramLoadingView, paramBoolean1, paramBoolean2);
    this.activity = paramAboutUsActivity;
  }
  
  @Override
  protected void onSuccess(AboutUsConfig paramAboutUsConfig) {
    this.activity.showConfig(paramAboutUsConfig);
    // Cache the config under its request key
    com.blankj.utilcode.util.CacheDoubleUtils.getInstance().put("m=belvoro&c=account&a=aboutUs", paramAboutUsConfig);
  }
}
