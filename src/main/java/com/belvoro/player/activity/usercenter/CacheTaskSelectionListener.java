/*
 * Keeps the cache task screen's controls in step with the adapter. On a selection change it flips
 * the select-all label and recolors and counts the delete button. A long press toggles the bottom
 * bar. An item click switches the second title button between cancel-all and start-all. onChanged
 * reads taskAdapter without a null check, so it relies on the adapter being set whenever the
 * adapter calls back.
 */
package com.belvoro.player.activity.usercenter;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CacheTaskAdapter;

/**
 * 设置选中个数
 */
class CacheTaskSelectionListener implements CacheTaskAdapter.CacheTaskCallback {
    final CacheTaskActivity activity;

    CacheTaskSelectionListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        //全选/取消全选
        if (activity.taskAdapter.isAllSelected()) {
            activity.txtSelect.setText("取消全选");
        } else {
            activity.txtSelect.setText("全选");
        }
        //删除按钮
        int selectCount = activity.taskAdapter.getSelectedCount();
        // For example, 3 selected rows show "删除（3）" in the c_1C9E85 color, while 0 rows show plain
        // "删除" in c_9B9B9B.
        if (selectCount > 0) {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_1C9E85));
            activity.txtDel.setText("删除（" + selectCount + "）");
        } else {
            activity.txtDel.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_9B9B9B));
            activity.txtDel.setText("删除");
        }
    }

    @Override
    public void onLongPressed() {
        //进入多选模式
        activity.toggleBottomBar();
    }

    @Override
    public void onItemClicked() {
        //开始和取消按钮的切换
        if (activity.taskAdapter != null && activity.taskAdapter.isAllPendingOrRunning()) {
            activity.titleView.txtRightSecondBtn.setText(activity.getString(R.string.cancel_all));
        } else {
            activity.titleView.txtRightSecondBtn.setText(activity.getString(R.string.start_all));
        }
    }
}
