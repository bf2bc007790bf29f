/*
 * Click handler that forwards a tap to the web page screen's onBackPressed, like the back key.
 */
package com.belvoro.player.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
