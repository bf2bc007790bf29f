/*
 * Keeps the article WebView from navigating in place. Each link is logged, and a url starting with
 * "http" opens in a separate WebViewActivity. Once a page finishes loading, its title goes to the
 * title view.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvoro.player.utils.LogUtil;

class ArticleWebViewClient extends WebViewClient {

    final ArticleDetailActivity activity;

    ArticleWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.titleView != null) {
            activity.titleView.setTitle(view.getTitle());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.log(url);
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            WebViewActivity.start(activity.activity, url);
        }
        // Returning true tells the WebView the load is handled, so it never loads the url itself.
        // A null, empty or non-"http" url is simply dropped.
        return true;
    }
}
