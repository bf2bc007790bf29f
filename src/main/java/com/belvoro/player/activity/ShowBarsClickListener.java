/*
 * Brings the article's bottom bar back to its resting position and shifts the floating suspend
 * image 70 dp to the right, the reverse of HideBarsClickListener.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.DensityUtils;

class ShowBarsClickListener implements View.OnClickListener {
    final ArticleDetailActivity activity;

    ShowBarsClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imgSuspend.animate().translationX(DensityUtils.dp2px(activity.activity, 70.0F)).start();
        activity.llBottom.animate().translationY(0f).start();
    }
}
