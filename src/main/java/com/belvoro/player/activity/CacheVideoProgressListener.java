/*
 * Watches playback progress for CacheVideoPlayerActivity. It stops trial playback, announces and
 * starts the next episode, and shows an intro popup when playback really ends. The position in
 * milliseconds (third argument) becomes whole seconds and is compared with an end point from
 * computeSeekPosition. The activity's pendingSwitch and needUrlRefresh flags keep later ticks from
 * repeating the announcement or the switch.
 */
package com.belvoro.player.activity;

import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.widget.VideoPlayerPopupManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

class CacheVideoProgressListener implements GSYVideoProgressListener {
    final CacheVideoPlayerActivity activity;

    CacheVideoProgressListener(CacheVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int i, int i1, int i2, int i3) {
        // Integer division truncates, so 299999 ms gives 299 s. The equality checks below
        // therefore match on every tick within that second.
        int currentProgress = (int) i2 / 1000;
        this.activity.lastPosition = i2;
        // Trial playback stops after five minutes
        if (activity.isExpired && !activity.hasPermissions && i2 > 300000) {
            activity.showTrialEnded();
            activity.player.seekTo(300000);
            activity.player.onVideoPause();
            return;
        }
        VideoBaseInfoModel videoInfo = activity.videoInfo;
        // Tail value of the first play entry, or 0 when there is no video info or the play list is
        // empty.
        int tty = videoInfo != null && ListUtils.isNotEmpty(videoInfo.getPlay()) ? NumberUtils.toInt(((VideoUrlModel) activity.videoInfo.getPlay().get(0)).getTail()) : 0;
        int endProgress = activity.computeSeekPosition(tty, i3 / 1000f);

        // Five seconds before the end point, the next-episode message is shown once. pendingSwitch
        // blocks repeats on later ticks in that second.
        if (currentProgress == endProgress - 5 && endProgress > 0 && activity.autoContinue && !activity.needUrlRefresh && activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
            int curIndex = activity.findCurrentIndex();
            if (curIndex + 1 < activity.videoInfo.getVideo().size() && !activity.pendingSwitch) {
                activity.pendingSwitch = true;
                activity.showMessage("即将播放下一集");
            }
        }

        boolean isPlayEnd = false;

        if (currentProgress == endProgress && endProgress > 0) {
            if (activity.autoContinue && !activity.needUrlRefresh && activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getVideo())) {
                // Set before playSeason so further ticks in the same second do not start another
                // switch.
                activity.needUrlRefresh = true;
                int curIndex = activity.findCurrentIndex();
                if (curIndex + 1 < activity.videoInfo.getVideo().size()) {
                    activity.playSeason(curIndex + 1);
                } else {//没有下一集,实际播完
                    // No next episode: clear the flag again and treat this as a real end of
                    // playback.
                    activity.needUrlRefresh = false;
                    isPlayEnd = true;
                }
            } else if (!activity.needUrlRefresh) {
                isPlayEnd = true;
            }
            if (isPlayEnd) {
                if(activity.hasRelation) {
                    if (activity.seasonMenu == null)
                        activity.seasonMenu = new VideoPlayerPopupManager(activity);
                    activity.seasonMenu.showIntroPopup(activity.imgShare);
                }
            }
        }
    }
}
