/*
 * Drives the article page's progress bar from WebView load progress. At 100 the bar is hidden; any
 * other value shows the bar and sets it to that value.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleWebChromeClient extends WebChromeClient {

    final ArticleDetailActivity activity;

    ArticleWebChromeClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 hides the bar. Any lower value shows it again if it is hidden, so a new
        // load after a finished one brings the bar back.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {//开始加载网页时显示进度条
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);//设置进度值
        }
        super.onProgressChanged(view, newProgress);
    }
}
