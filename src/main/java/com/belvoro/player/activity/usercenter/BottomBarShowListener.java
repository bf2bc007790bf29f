package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.SparseBooleanArray;

/**
 * The task list's edit bar slides in: the list enters edit mode as the bar starts to show, keeping
 * the row that a long press selected.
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
            SparseBooleanArray pressed = activity.taskAdapter.getSelection().clone();
            activity.taskAdapter.setEditMode(true);
            for (int i = 0; i < pressed.size(); i++) {
                activity.taskAdapter.getSelection().put(pressed.keyAt(i), pressed.valueAt(i));
            }
            activity.taskAdapter.notifyDataSetChanged();
            activity.taskItemListener.onChanged();
        } else {
            collectActivity.collectAdapter.setEditMode(true);
        }
    }
}
