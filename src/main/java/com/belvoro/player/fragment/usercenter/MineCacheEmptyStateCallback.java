/*
 * Styles the cache screen's empty view when it is created, setting its text color, image and
 * message. A click on the reload action reloads the list through refreshData.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

/**
 * 缓存页空页面
 */
class MineCacheEmptyStateCallback extends EmptyStateCallback {
    final MineCacheFragment fragment;

    MineCacheEmptyStateCallback(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyViewCreated(View view) {
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        TextView txtEmpty = view.findViewById(R.id.txt_empty_tip);

        // fragment.context must be non-null when the empty view is created, because the color
        // lookup uses it.
        txtEmpty.setTextColor(ContextCompat.getColor(fragment.context, R.color.c_808284));
        imgEmpty.setImageResource(R.mipmap.blank_card);
        txtEmpty.setText("这里没有视频，下载后再来查看吧");
    }

    @Override
    public void onReloadClick(View view) { fragment.refreshData(); }
}
