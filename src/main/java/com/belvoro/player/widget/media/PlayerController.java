/*
 * Extends the GSY OrientationUtils with four play settings that the screen writes through setters.
 * Rotation handling itself comes from the superclass, bound to the given activity and player.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * The player screen's orientation helper, with the screen's play settings: online or offline
 * playing, whether recommendations may show, the play mode and whether the video is ready.
 */
public class PlayerController extends OrientationUtils {
    /**
     * Online mode and recommendations start on. playMode starts at 0 and playerReady at false, the
     * Java field defaults, until a setter is called.
     */
    private boolean onlineMode = true;
    private boolean showRecommend = true;
    private int playMode;
    private boolean playerReady;

    /**
     * The superclass receives the activity and the player whose rotation it handles.
     */
    public PlayerController(Activity activity, DefaultVideoPlayer player) {
        super(activity, player);
    }

    public void setOnlineMode(boolean onlineMode) {
        this.onlineMode = onlineMode;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setPlayerReady(boolean playerReady) {
        this.playerReady = playerReady;
    }
}
