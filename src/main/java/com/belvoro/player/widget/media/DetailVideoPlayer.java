/*
 * CustomerPlayer variant whose layout depends on the full-screen flag: the landscape layout in
 * full screen, the small layout otherwise. It has its own enlarge and exit icons and turns on
 * full-screen locking in init.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.belvoro.player.R;

public class DetailVideoPlayer extends CustomerPlayer {
    public DetailVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_state_fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_fullscreen_exit;
    }

    @Override
    public int getLayoutId() {
        // The flag is read each time the id is requested, so whatever value it holds then decides
        // which of the two layouts is inflated.
        if (mIfCurrentIsFullscreen) {
            return R.layout.view_video_player_land;
        }
        return R.layout.view_video_player_small;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        setNeedLockFull(true);

    }

    public DetailVideoPlayer(Context context) {
        super(context);
    }

    public DetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
