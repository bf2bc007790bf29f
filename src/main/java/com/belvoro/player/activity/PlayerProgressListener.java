/*
 * Watches playback progress for the trial limit and the end of each episode. Each tick first
 * records the position. Expired playback without permissions is stopped at five minutes. Otherwise
 * the tail second is worked out: five seconds before it the next episode is announced, and at it
 * the next episode plays or the intro popup shows. Flags shared with the activity, pendingSwitch
 * and needUrlRefresh, keep these actions from repeating across the many ticks within one second.
 */
package com.belvoro.player.activity;

import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.widget.VideoPlayerPopupManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * 进度监听
 */
class PlayerProgressListener implements GSYVideoProgressListener {

    final VideoPlayerActivity activity;

    PlayerProgressListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * @param currentPosition 当前进度
     * @param duration 总时长
     */
    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        activity.lastPosition = currentPosition;
        // Positions are in milliseconds, so 300000 is 300 s, five minutes. Seeking back to that
        // point and pausing holds playback at the limit.
        if (activity.isExpired && !activity.hasPermissions && currentPosition > 300000) {
            activity.showTrialEnded();
            activity.player.seekTo(300000L);
            activity.player.onVideoPause();
            return;
        }

        // tail stays 0 when there is no play info, and the tail > 0 checks then skip both end
        // handlers.
        int tail = 0;
        if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getPlay())) {
            tail = NumberUtils.toInt(activity.videoInfo.getPlay().get(0).getTail());
        }
        tail = VideoPlayerActivity.computeSeekPosition(tail, duration / 1000f);
        // The comparison is per second: with a tail of 600, every tick from 595000 to 595999 ms
        // matches, and pendingSwitch keeps the message to a single showing.
        if (currentPosition / 1000 == tail - 5 && tail > 0) {
            //到达片尾前5s时提示即将播放下一集
            if (activity.autoContinue && !activity.needUrlRefresh) {
                if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
                    int nextIndex = activity.findCurrentIndex() + 1;
                    if (nextIndex < activity.videoInfo.getVideo().size() && !activity.pendingSwitch) {
                        activity.pendingSwitch = true;
                        activity.showMessage("即将播放下一集");
                    }
                }
            }
        }

        //到达片尾时继续播放下一集
        if (currentPosition / 1000 == tail && tail > 0) {
            boolean showRearried = false;
            if (activity.autoContinue && !activity.needUrlRefresh
                    && activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
                // Set before playSeason, so further ticks in the same second take neither branch
                // and start no second switch.
                activity.needUrlRefresh = true;
                int nextIndex = activity.findCurrentIndex() + 1;
                if (nextIndex < activity.videoInfo.getVideo().size()){
                    activity.playSeason(nextIndex);
                } else {
                    // On the last episode the flag is cleared again and the popup path is taken
                    // instead.
                    showRearried = true;
                    activity.needUrlRefresh = false;
                }
            } else if (!activity.needUrlRefresh){
                showRearried = true;
            }
            if (showRearried) {
                // The popup shows only when hasRelation is set. The menu is created on first use
                // and reused afterwards.
                if (activity.hasRelation) {
                    if (activity.seasonMenu == null) {
                        activity.seasonMenu = new VideoPlayerPopupManager(activity);
                    }
                    activity.seasonMenu.showIntroPopup(activity.imgShare);
                }
            }
        }
    }
}
