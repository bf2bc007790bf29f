/*
 * Keeps link navigation inside the screen's own WebView and logs each URL. When a page finishes
 * loading, it copies the page title into the title bar if that bar exists.
 */
package com.belvoro.player.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvoro.player.utils.LogUtil;

class WebPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        LogUtil.log(s);
        webView.loadUrl(s);//使用当前WebView加载新的Url
        return true;  //返回true
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.titleView != null) {
            activity.titleView.setTitle(view.getTitle());
        }
    }

}
