package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

class MineCollectEditClickListener implements View.OnClickListener {

    final MineCollectActivity activity;

    MineCollectEditClickListener(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With an empty list, edit mode ends at once with no animation: the bar jumps 60dp off
        // screen. Otherwise the bar toggles with an animation.
        if (activity.collectAdapter.getItemCount() <= 0) {
            activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
            activity.linearBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
            activity.collectAdapter.setEditMode(false);
        } else {
            activity.toggleBottomBar();
        }
    }
}
