/*
 * Playback listener that writes into shared VideoPlayerActivity state. onPrepared marks the helper
 * ready and resets lastPosition, and onPlayError shows the network overlay. onAutoComplete records
 * full progress, then either starts the next episode or opens the end recommendations and leaves.
 */
package com.belvoro.player.activity;

import com.belvoro.player.utils.ListUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Playback events of the online player: ready, failed, and played to the end, where the next
 * episode follows (auto-continue) or the end recommendations open.
 */
class VideoPlayerCallBack extends GSYSampleCallBack {
    final VideoPlayerActivity activity;

    VideoPlayerCallBack(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (activity.playerHelper != null) {
            activity.playerHelper.setPlayerReady(true);
        }
        // isLoading becomes true once the source is prepared, and lastPosition restarts at 0 for
        // the new source.
        activity.isLoading = true;
        activity.lastPosition = 0;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        activity.showNetworkError();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // The episode counts as watched to the end.
        activity.lastPosition = activity.player.getDuration();
        // Position and duration are both the full length, so the record reads as watched to 100
        // percent.
        activity.recordProgress(activity.player.getDuration(), activity.player.getDuration());
        boolean needFinish = true;
        // needUrlRefresh is set while a switch to the next episode is under way (also by the
        // progress listener at the tail), so a second start is not made.
        if (activity.autoContinue && !activity.needUrlRefresh && activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
            activity.needUrlRefresh = true;
            // findCurrentIndex gives the current episode's place in getVideo(). With five episodes
            // and index 3, nextSeason 4 plays; at index 4, nextSeason 5 is out of range.
            int nextSeason = activity.findCurrentIndex() + 1;
            if (nextSeason < activity.videoInfo.getVideo().size()) {
                needFinish = false;
                activity.playSeason(nextSeason);
                activity.showMessage("即将播放下一集");
            } else {
                // There is no next episode, so the flag is cleared again, needFinish stays true
                // and the end page opens.
                activity.needUrlRefresh = false;
            }
        } else if (activity.needUrlRefresh) {
            // A switch that was already started elsewhere keeps the screen open, even when
            // autoContinue is off.
            needFinish = false;
        }
        if (needFinish) {
            // The recommendation page is started before onBackPressed closes this screen.
            PlayerEndRecommendActivity.start(activity, activity.movieId);
            activity.onBackPressed();
        }
    }
}
