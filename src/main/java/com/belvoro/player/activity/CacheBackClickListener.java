/*
 * Click handler that forwards a tap on its view to the cached-video player screen's onBackPressed,
 * acting like the back key.
 */
package com.belvoro.player.activity;

import android.view.View;

class CacheBackClickListener implements View.OnClickListener {

    final CacheVideoPlayerActivity activity;

    CacheBackClickListener(CacheVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
