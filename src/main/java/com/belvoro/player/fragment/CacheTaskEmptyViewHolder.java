/*
 * Fills in the empty-state view of the cache task list, setting its placeholder image and tip when
 * the view is created. Tapping reload re-runs the fragment's cache list load.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class CacheTaskEmptyViewHolder extends EmptyStateCallback {

    private final CacheTaskFragment fragment;

    CacheTaskEmptyViewHolder(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyViewCreated(View view) {
        ImageView imgEmpty = view.findViewById(R.id.img_empty);
        TextView txtEmptyTip = view.findViewById(R.id.txt_empty_tip);
        imgEmpty.setImageResource(R.mipmap.blank_search);
        txtEmptyTip.setText("这里没有视频，下载后再来查看吧");
    }

    @Override
    public void onReloadClick(View view) {
        // This is the same load the download listener runs after a task completes.
        fragment.loadCacheList();
    }
}
