package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The task list's edit bar slides out: the list leaves edit mode once the bar is hidden.
 */
class BottomBarHideListener extends AnimatorListenerAdapter {
    final CacheTaskActivity activity;

    BottomBarHideListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.taskAdapter.setEditMode(false);
    }
}
