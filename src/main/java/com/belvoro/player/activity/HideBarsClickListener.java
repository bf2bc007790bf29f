/*
 * Hides the article screen's bottom bar by sliding it 200 dp down. It also animates the floating
 * suspend image back to an x offset of zero. ShowBarsClickListener reverses both moves.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.DensityUtils;

class HideBarsClickListener implements View.OnClickListener {
    final ArticleDetailActivity activity;

    HideBarsClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imgSuspend.animate().translationX(0f).start();
        activity.llBottom.animate().translationY(DensityUtils.dp2px(activity.activity, 200.0F)).start();
    }
}
