/*
 * Reacts to selection changes in the cache movie list: a long press hands over to the screen's
 * edit-mode toggle, and each change refreshes the select-all label and the delete button.
 */
package com.belvoro.player.activity.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CacheMovieAdapter;

/**
 * Selection of my cache's movie list: a long press enters edit mode; every change sets the
 * select-all label and the delete button's colour and count.
 */
class MineCacheSelectionCallback implements CacheMovieAdapter.SelectionListener {
    final MineCacheActivity activity;

    MineCacheSelectionCallback(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionModeStarted() {
        // The screen's toggle shows the edit bar, whose animation then switches the adapter to
        // edit mode.
        activity.toggleEditMode();
    }

    @Override
    public void onSelectionChanged() {
        // With every item checked the label offers to cancel select-all; otherwise it offers
        // select-all.
        if (activity.adapter.isAllChecked()) {
            activity.txtSelect.setText("取消全选");
        } else {
            activity.txtSelect.setText("全选");
        }
        int count = activity.adapter.getCheckedCount();
        // For example, three checked items turn the button green and read "删除（3）"; none turns it
        // grey with no count.
        if (count > 0) {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_1C9E85));
            activity.txtDel.setText("删除（" + count + "）");
        } else {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_9B9B9B));
            activity.txtDel.setText("删除");
        }
    }
}
