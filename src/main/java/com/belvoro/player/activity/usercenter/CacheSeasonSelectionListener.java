/*
 * Keeps the season cache screen's select-all and delete labels in step with what the adapter has
 * checked, and enters edit mode when the adapter reports a reset. It reads the adapter, both text
 * views and the context through package fields of the activity it holds.
 */
package com.belvoro.player.activity.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CacheMovieAdapter2;

class CacheSeasonSelectionListener implements CacheMovieAdapter2.CacheSelectionListener {
    final MineCacheSeasonActivity activity;

    CacheSeasonSelectionListener(MineCacheSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        // When every item is checked, the toggle offers to clear the selection; otherwise it
        // offers select-all.
        if (activity.adapter.isAllChecked()) {
            activity.txtSelect.setText("取消全选");
        } else {
            activity.txtSelect.setText("全选");
        }
        int count = activity.adapter.getCheckedCount();
        // A zero count switches the delete label to the second colour and drops the number, so
        // "删除（3）" becomes plain "删除".
        if (count > 0) {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_1C9E85));
            activity.txtDel.setText("删除（" + count + "）");
        } else {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_9B9B9B));
            activity.txtDel.setText("删除");
        }
    }

    @Override
    public void onSelectionReset() {
        // Its one caller is a long press outside edit mode, so the toggle enters it.
        activity.toggleEditMode();
    }
}
