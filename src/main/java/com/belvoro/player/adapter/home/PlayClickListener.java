/*
 * Play-button handler for an insight video row: it starts that row's video through playVideo only
 * when the row is the adapter's selected position, so taps on other rows do nothing.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final InsightAdapter adapter;
    final int position;

    PlayClickListener(InsightAdapter insightAdapter, int itemPosition) {
        adapter = insightAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        if (position == adapter.selectedPosition) {
            adapter.playVideo(position);
        }
    }
}
