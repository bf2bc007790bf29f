package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

/**
 * With an empty list, edit mode is left at once: the bar is hidden with no animation and the
 * label is reset.
 */
class EditClickListener implements View.OnClickListener {

    final CacheTaskActivity activity;

    EditClickListener(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.taskAdapter.getItemCount() <= 0) {
            activity.titleView.setRightBtnTxt(activity.getString(R.string.edit));
            activity.titleView.txtRight.setVisibility(View.INVISIBLE);
            // Same 60dp offset that toggleBottomBar uses for hidden.
            activity.clBottom.setTranslationY(DensityUtils.dp2px(activity.activity, 60.0F));
            activity.taskAdapter.setEditMode(false);
        } else {
            activity.toggleBottomBar();
        }
    }
}
