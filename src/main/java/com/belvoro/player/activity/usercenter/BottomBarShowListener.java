package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The task list's edit bar slides in: the list enters edit mode as the bar starts to show.
 */
class BottomBarShowListener extends AnimatorListenerAdapter {
    final CacheTaskActivity activity;

    BottomBarShowListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.taskAdapter.setEditMode(true);
    }
}
