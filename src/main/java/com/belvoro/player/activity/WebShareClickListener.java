/*
 * Share button handler: for page types 1, 2 and 3 it asks the page, through the JS bridge, to run
 * its own third-party share with "1". Any other type opens the system share chooser with the page
 * URL as text.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.belvoro.player.R;

class WebShareClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.type == 1 || activity.type == 2 || activity.type == 3) {
            activity.jsBridge.req_share_third("1");
        } else {
            Intent intent = IntentUtils.getShareTextIntent(activity.url);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_tip)));
        }
    }

}
