/*
 * Handles the edit button of the cache list. With items present it toggles edit mode through the
 * activity; with an empty list it forces the screen back to normal mode.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

class MineCacheEditListener implements View.OnClickListener {
    final MineCacheActivity activity;

    MineCacheEditListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With an empty list, edit mode is left directly instead of toggled.
        if (this.activity.adapter.getItemCount() <= 0) {
            // 退出编辑模式
            this.activity.titleView.setRightBtnTxt(this.activity.getString(R.string.edit));
            // The right-hand edit button is also made invisible while the list is empty.
            this.activity.titleView.txtRight.setVisibility(View.INVISIBLE);
            // 隐藏底部操作栏
            this.activity.clBottom.setTranslationY(DensityUtils.dp2px(this.activity.activity, 60.0F));
            // 设置列表为非编辑模式
            this.activity.adapter.setEditMode(false);
            return;
        }
        this.activity.toggleEditMode();
    }
}
