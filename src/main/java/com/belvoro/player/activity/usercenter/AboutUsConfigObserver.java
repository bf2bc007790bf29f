/*
 * Passes the about-us configuration from a finished request to the owning activity for display. It
 * then stores the same object in the shared double cache, keyed by the request's query string.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.AboutUsConfig;

class AboutUsConfigObserver extends BaseObserver<AboutUsConfig> {
  final AboutUsActivity activity;
  
  AboutUsConfigObserver(AboutUsActivity activity, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
    super(loadingView, showLoadingFlag, showErrorToast);
    this.activity = activity;
  }
  
  @Override
  protected void onSuccess(AboutUsConfig config) {
    this.activity.showConfig(config);
    // Cache the config under its request key
    com.blankj.utilcode.util.CacheDoubleUtils.getInstance().put("m=belvoro&c=account&a=aboutUs", config);
  }
}
