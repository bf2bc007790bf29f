/*
 * Share button: wraps a plain-text share intent that carries the article's url in a system chooser
 * titled with the share_tip string.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.belvoro.player.R;

class ArticleShareClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    ArticleShareClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.url is read at click time, so the shared url is the one the activity holds at
        // that moment.
        activity.startActivity(Intent.createChooser(IntentUtils.getShareTextIntent(activity.url), activity.getString(R.string.share_tip)));
    }
}
