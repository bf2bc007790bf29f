/*
 * Bridges the player's casting events to the activity. It gates casting on the last logged-in
 * user's state, supplies the url to cast, and saves a statistics event through
 * DatabaseManager.saveEvent for each cast action. The device from onCastStart is kept so later
 * playing and position events can record its friendly name. The statReported flag limits position
 * events to one per cast session. Every event carries the activity's movieId and videoId, each
 * with its own scene_id.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.media.CastListener;

import org.fourthline.cling.support.model.PositionInfo;

class CastControlListener implements CastListener {

    final VideoPlayerActivity activity;
    /**
     * Set only in onCastStart. While it is null, playing-state and position callbacks save
     * nothing.
     */
    ClingDevice device;
    /**
     * Reset on each onCastStart, so the first position update of the new session saves exactly one
     * event.
     */
    boolean statReported;

    CastControlListener(VideoPlayerActivity activity) {
        this.activity = activity;
        device = null;
        statReported = false;
    }

    @Override
    public boolean onCastClick(View view) {
        //投射统计
        DatabaseManager.saveEvent(
                StatisticsParams.build(
                        "scene_id", "5.3",
                        "mid", activity.movieId,
                        "vid", activity.videoId,
                        "version", "1.2.3"
                )
        );
        // A missing user, a null state, or state 1 or 2 shows the VIP-only prompt and returns
        // true. Any other state returns false.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user == null || user.getState() == null
                || user.getState().intValue() == 2 || user.getState().intValue() == 1) {
            //显示了提示，直接返回
            activity.showVipOnly();
            return true;
        }
        return false;
    }

    @Override
    public String getCastUrl(String baseUrl) {
        String castUrl = null;
        if (activity.videoInfo != null && ListUtils.isNotEmpty(activity.videoInfo.getPlay())) {
            castUrl = activity.videoInfo.getPlay().get(0).getMostQuiteOnlyUrl().replace("https", "http");
        }
        return castUrl;
    }

    @Override
    public void onCastStart(ClingDevice device, String url) {
        this.device = device;
        // The "movie" value is the position at cast start in whole seconds: 125400 ms gives "125".
        DatabaseManager.saveEvent(StatisticsParams.build(
                "scene_id", "5.1",
                "mid", activity.movieId,
                "vid", activity.videoId,
                "equipment", device.getDevice().getDetails().getFriendlyName(),
                "movie", String.valueOf(activity.getCurrentPosition() / 1000),
                "casturl", url,
                "version", "1.2.3")
        );
        statReported = false;
    }

    @Override
    public void onCastPlayingChanged(boolean playing) {
        // Without a device from onCastStart, play and pause changes go unrecorded.
        if (device == null) {
            return;
        }
        // Playing and paused states are saved as two different scene ids, 5.7 and 5.6, each naming
        // the device.
        if (playing) {
            DatabaseManager.saveEvent(StatisticsParams.build(
                    "scene_id", "5.7",
                    "mid", activity.movieId,
                    "vid", activity.videoId,
                    "equipment", device.getDevice().getDetails().getFriendlyName(),
                    "version", "1.2.3")
            );
        } else {
            DatabaseManager.saveEvent(StatisticsParams.build(
                    "scene_id", "5.6",
                    "mid", activity.movieId,
                    "vid", activity.videoId,
                    "equipment", device.getDevice().getDetails().getFriendlyName(),
                    "version", "1.2.3")
            );
        }
    }

    @Override
    public void onCastPositionChanged(PositionInfo positionInfo) {
        // The flag is set before the device check, so an update that arrives while device is null
        // still uses up the single report for the session.
        if (statReported) {
            return;
        }
        statReported = true;

        if (device == null) {
            return;
        }
        DatabaseManager.saveEvent(StatisticsParams.build(
                "scene_id", "5.8",
                "mid", activity.movieId, "vid", activity.videoId,
                "equipment", device.getDevice().getDetails().getFriendlyName(),
                "version", "1.2.3")
        );
    }
}
