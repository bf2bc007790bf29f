/*
 * When tapped, hides the error tip panel of the given VideoPlayerActivity, then opens a new rent
 * payment dialog through that activity's support fragment manager.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.fragment.usercenter.RentPayDialogFragment;

class ErrorTipsRentClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ErrorTipsRentClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
        new RentPayDialogFragment().show(activity.getSupportFragmentManager(), "RentPayDialogFragment");
    }
}
