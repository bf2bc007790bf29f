/*
 * Reacts to player events for the cached-video screen. On prepare it marks the helper ready and
 * resets the stored position, and on a play error it shows the network error view. On completion
 * it records full progress, then either loads the next item of the video list or shows the replay
 * control.
 */
package com.belvoro.player.activity;

import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.widget.AppStoreDialog;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class CachePlayerCallback extends GSYSampleCallBack {

    final CacheVideoPlayerActivity activity;

    CachePlayerCallback(CacheVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (activity.playerHelper != null) {
            activity.playerHelper.setPlayerReady(true);
        }
        activity.isLoading = true;
        // The newly prepared source starts with lastPosition at zero.
        activity.lastPosition = 0;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        activity.showNetworkError();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        AppStoreDialog.countOpen();
        activity.lastPosition = activity.player.getDuration();
        // The duration is passed as both position and total, so the finished item is recorded at
        // its full length.
        activity.recordProgress(activity.player.getDuration(), activity.player.getDuration());
        boolean needFinish = true;
        // needUrlRefresh stops a second switch from starting while one is pending; when it is
        // already true, the else-if below only keeps replay from showing.
        if (activity.autoContinue && !activity.needUrlRefresh && activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
            activity.needUrlRefresh = true;
            // Example: with the current item at index 2 of 5, next is 3 and loads; at index 4, 5
            // is not below 5, so the flag is cleared and replay shows.
            int nextSeason = activity.findCurrentIndex();
            nextSeason++;
            if (nextSeason < activity.videoInfo.getVideo().size()) {
                needFinish = false;
                activity.countTimeObserver.stopTimeCount();
                activity.lastPosition = 0;
                String nextVid = activity.videoInfo.getVideo().get(nextSeason).getVid();
                activity.selectedIndex = nextSeason;
                activity.loadVideo(nextVid);
                activity.showMessage("即将播放下一集");
            } else {
                activity.needUrlRefresh = false;
            }
        } else if (activity.needUrlRefresh) {
            needFinish = false;
        }
        if (needFinish) {
            activity.player.showReplay();
        }
    }

}
