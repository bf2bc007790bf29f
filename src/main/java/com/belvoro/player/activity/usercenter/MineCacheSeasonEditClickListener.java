/*
 * Handles the season screen's edit button. With items present it toggles edit mode; with none it
 * resets the controls to their idle state.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

/**
 * 编辑按钮响应
 */
class MineCacheSeasonEditClickListener implements View.OnClickListener {
    final MineCacheSeasonActivity activity;

    MineCacheSeasonEditClickListener(MineCacheSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With zero items the code does not toggle. It resets the title text to edit, hides that
        // button, moves the bottom bar down by 60dp and turns edit mode off.
        if (activity.adapter.getItemCount() <= 0) {
            //没有数据
            activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
            activity.titleView.txtRight.setVisibility(View.INVISIBLE);
            activity.clBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
            activity.adapter.setEditMode(false);
            return;
        }
        // Toggling is left to the activity, which owns the edit state.
        activity.toggleEditMode();
    }
}
