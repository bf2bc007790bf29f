/*
 * Reacts to player events on the insight feed. A playback error shows a failure message, and once
 * a video is prepared the callback logs a statistics event and fetches that video's details.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class InsightPlayCallback extends GSYSampleCallBack {
    final InsightFragment fragment;

    InsightPlayCallback(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        //播放失败
        fragment.showMessage("加载失败");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // The vid comes from the adapter's current position, which InsightScrollListener updates
        // while the list scrolls.
        DatabaseManager.saveEvent(StatisticsParams.build(
                "scene_id", "2.1", "vid", fragment.adapter.getItem(fragment.adapter.getCurrentPosition()).getVid(), "type", "2"));
        // The position is read again here, so it matches the event only if the position did not
        // change in between.
        fragment.fetchMovieDetail(fragment.adapter.getItem(fragment.adapter.getCurrentPosition()).getVid());
    }
}
