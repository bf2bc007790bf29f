/*
 * Back button for the article screen: it steps the embedded WebView back through its history when
 * it can, and otherwise closes the activity.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.webkit.WebView;

class ArticleBackClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    ArticleBackClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebView webView = activity.webView;
        // A null WebView goes straight to finish, so the button still works before the web view
        // exists.
        if (webView != null && webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
