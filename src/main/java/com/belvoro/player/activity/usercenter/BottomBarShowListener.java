package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The task list's edit bar slides in: the list enters edit mode as the bar starts to show.
 */
class BottomBarShowListener extends AnimatorListenerAdapter {
    final CacheTaskActivity activity;
    final MineCollectActivity collectActivity;

    BottomBarShowListener(CacheTaskActivity activity) {
        this.activity = activity;
        this.collectActivity = null;
    }

    /**
     * The collection's edit bar: its list follows the bar the same way.
     */
    BottomBarShowListener(MineCollectActivity collectActivity) {
        this.activity = null;
        this.collectActivity = collectActivity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (activity != null) {
            activity.taskAdapter.setEditMode(true);
        } else {
            collectActivity.collectAdapter.setEditMode(true);
        }
    }
}
