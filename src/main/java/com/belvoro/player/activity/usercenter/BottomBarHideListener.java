package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The task list's edit bar slides out: the list leaves edit mode once the bar is hidden.
 */
class BottomBarHideListener extends AnimatorListenerAdapter {
    final CacheTaskActivity activity;
    final MineCollectActivity collectActivity;

    BottomBarHideListener(CacheTaskActivity activity) {
        this.activity = activity;
        this.collectActivity = null;
    }

    /**
     * The collection's edit bar: its list follows the bar the same way.
     */
    BottomBarHideListener(MineCollectActivity collectActivity) {
        this.activity = null;
        this.collectActivity = collectActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity != null) {
            activity.taskAdapter.setEditMode(false);
        } else {
            collectActivity.collectAdapter.setEditMode(false);
        }
    }
}
