/*
 * CustomerPlayer variant with an optional second start button, its own progress and volume
 * dialogs, and its own lock and play icons. Until the first play, the playing state only hides the
 * loader. releaseVideos clears mHadPlay so that this rule applies again after a release. Preparing
 * and buffering share one control layout, and seek, brightness and volume gestures take effect
 * only in full screen.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvoro.player.R;

public class InsightPlayer extends CustomerPlayer {
    private ImageView smallStartImage;

    @Override
    public int getLayoutId() {
        return R.layout.view_insight_player;
    }

    public InsightPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_state_fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        // Enlarge and shrink use the same icon, so the full-screen button looks the same in both
        // modes.
        return R.mipmap.video_state_fullscreen;
    }

    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.dialog_video_progress;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.dialog_video_volume;
    }

    public InsightPlayer(Context context) {
        super(context);
    }

    public InsightPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        smallStartImage = (ImageView) findViewById(R.id.start_small);

        // start_small is optional in the layout; when it is present, its clicks go through
        // clickStartIcon just like the main start icon.
        if (smallStartImage != null) {
            smallStartImage.setOnClickListener(v -> {
                clickStartIcon();
            });
        }

    }

    @Override
    protected void changeUiToPlayingShow() {
        // Before playback has started once, the only change is hiding the loading spinner; the
        // other controls stay as they are.
        if (mHadPlay) {
            super.changeUiToPlayingShow();
        } else {
            setViewShowState(mLoadingProgressBar, INVISIBLE);
        }

    }

    @Override
    protected void setStateAndUi(int state) {
        // Logs each new state before handing it to the superclass.
        com.blankj.utilcode.util.LogUtils.d("setStateAndUi", new Object[]{state});
        super.setStateAndUi(state);
    }

    @Override
    protected void updateStartImage() {
        // smallStartImage may be missing from the layout here too, as in init.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;

            // Both buttons show pause icons only in CURRENT_STATE_PLAYING and play icons in every
            // other state; nothing changes unless mStartButton is an ImageView.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.movie_icon_suspend);
                if (smallStartImage != null) smallStartImage.setImageResource(R.mipmap.ic_video_pause);
            } else {
                imageView.setImageResource(R.mipmap.movie_icon_play);
                if (smallStartImage != null) smallStartImage.setImageResource(R.mipmap.ic_video_player);

            }
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        // In full screen, the full-screen flag is applied to the context again. Then only the top
        // bar and the loader stay visible. changeUiToPlayingBufferingShow repeats this same
        // layout.
        if (mIfCurrentIsFullscreen) {
            CustomerPlayer.setFullscreenFlag(getContext(), true);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        if (mIfCurrentIsFullscreen) {
            CustomerPlayer.setFullscreenFlag(getContext(), true);
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The superclass picks the gesture first; clearing the flags afterwards overrides its
        // choice outside full screen.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        if (!mIfCurrentIsFullscreen) {//非全屏时 不允许手势操作
            mChangePosition = false;
            mBrightness = false;
            mChangeVolume = false;
        }
    }

    @Override
    protected void lockTouchLogic() {
        super.lockTouchLogic();
        // The icon shows mLockCurScreen as the superclass logic left it.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.mipmap.ic_player_lock);
        } else {
            mLockScreen.setImageResource(R.mipmap.ic_player_unlock);
        }
    }

    @Override
    protected void releaseVideos() {
        super.releaseVideos();
        // With mHadPlay reset, the next playback starts again under the pre-play rule in
        // changeUiToPlayingShow.
        mHadPlay = false;
    }
}
