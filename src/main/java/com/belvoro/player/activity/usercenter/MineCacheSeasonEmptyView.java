/*
 * Fills the season screen's empty state with the blank image, the grey tip color and a prompt to
 * download videos first; a reload tap asks the activity to load its data again.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

/**
 * 空数据
 */
class MineCacheSeasonEmptyView extends EmptyStateCallback {
    final MineCacheSeasonActivity activity;

    MineCacheSeasonEmptyView(MineCacheSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyViewCreated(View rootView) {
        ImageView imgEmpty = rootView.findViewById(R.id.img_empty);
        TextView txtEmpty = rootView.findViewById(R.id.txt_empty_tip);
        //提示语
        txtEmpty.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_808284));
        imgEmpty.setImageResource(R.mipmap.blank_card);
        txtEmpty.setText("这里没有视频，下载后再来查看吧");
    }

    @Override
    public void onReloadClick(View rootView) {
        // Reloading calls the same loadData the screen uses, so newly downloaded items show up on
        // retry.
        activity.loadData();
    }
}
