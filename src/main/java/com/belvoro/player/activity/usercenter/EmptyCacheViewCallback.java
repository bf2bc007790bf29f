/*
 * Fills in the empty page of the cache screen, giving it its image, tip and text colour, and
 * reloads the data when the empty page's reload is tapped.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

/**
 * Empty page of my cache: no finished movie and nothing downloading.
 */
class EmptyCacheViewCallback extends EmptyStateCallback {
    final MineCacheActivity activity;

    EmptyCacheViewCallback(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyViewCreated(View rootView) {
        ImageView imgEmpty = rootView.findViewById(R.id.img_empty);
        TextView txtEmpty = rootView.findViewById(R.id.txt_empty_tip);
        // The screen's activity field serves as the Context for the colour lookup.
        txtEmpty.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_808284));
        imgEmpty.setImageResource(R.mipmap.blank_card);
        // The tip tells the user there are no videos yet and to come back after downloading.
        txtEmpty.setText("这里没有视频，下载后再来查看吧");
    }

    @Override
    public void onReloadClick(View rootView) {
        // Asks the screen to load again rather than touching the empty page itself.
        activity.loadData();
    }
}
