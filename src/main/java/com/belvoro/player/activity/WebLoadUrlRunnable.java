/*
 * Task that loads its fixed URL into the web screen's WebView when run, so the load can be posted.
 */
package com.belvoro.player.activity;

class WebLoadUrlRunnable implements Runnable {

    final WebViewActivity activity;
    final String url;

    WebLoadUrlRunnable(WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webView.loadUrl(url);
    }

}
