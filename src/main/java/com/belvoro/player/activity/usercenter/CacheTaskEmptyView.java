/*
 * Fills the cache task screen's empty state: it sets the blank image, the grey tip color and a
 * text saying every video is cached, and a reload tap asks the activity to load its tasks again.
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
class CacheTaskEmptyView extends EmptyStateCallback {
    final CacheTaskActivity activity;

    CacheTaskEmptyView(CacheTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyViewCreated(View rootView) {
        ImageView imgEmpty = rootView.findViewById(R.id.img_empty);
        TextView txtEmpty = rootView.findViewById(R.id.txt_empty_tip);
        // The color is resolved with the activity's own activity field as the context.
        txtEmpty.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_808284));
        imgEmpty.setImageResource(R.mipmap.blank_card);
        txtEmpty.setText("视频已全部缓存");
    }

    @Override
    public void onReloadClick(View rootView) {
        // Reloading goes through the same loadTasks call the screen uses, so a non-empty result
        // replaces this view.
        activity.loadTasks();
    }
}
