/*
 * Click listener for the player screen. It closes the error tip and then shows the purchase dialog
 * in the activity's fragment manager under the tag RentPayDialogFragment.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.fragment.usercenter.RentPayDialogFragment;

/**
 * "开通会员" on the casting tip: the tip goes and the membership purchase dialog opens.
 */
class RentPayClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    RentPayClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideErrorTips();
        new RentPayDialogFragment().show(activity.getSupportFragmentManager(), "RentPayDialogFragment");
    }
}
