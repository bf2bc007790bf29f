// Stand-in of GSYVideoPlayer for this project (the library is not served): turns a player's
// activity between portrait and landscape on request. The device's rotation sensor is not followed
// (there is none to follow here); enable and rotate-with-system are kept as settings.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private final GSYVideoPlayer videoPlayer;
    private int isLand;
    private boolean enable = true;
    private boolean rotateWithSystem = true;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Turns to landscape when upright, else back to portrait, and swaps the full-screen image. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
            if (videoPlayer != null && videoPlayer.getFullscreenButton() != null && videoPlayer.getShrinkImageRes() != 0) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
            }
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLand = 0;
            if (videoPlayer != null && videoPlayer.getFullscreenButton() != null && videoPlayer.getEnlargeImageRes() != 0) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
            }
        }
    }

    /** 0 portrait, 1 landscape. */
    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    /** Stops acting on the activity (call when it goes away). */
    public void releaseListener() {
        enable = false;
        activity = null;
    }
}
