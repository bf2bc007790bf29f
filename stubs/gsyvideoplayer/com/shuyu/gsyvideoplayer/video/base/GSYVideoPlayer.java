// Stand-in of GSYVideoPlayer for this project (the library is not served): the player view with its
// standard controls. It finds them by id name in the subclass's layout: start, title, back,
// fullscreen, lock_screen, loading, thumb, layout_top, layout_bottom, bottom_progressbar, current,
// total, progress (SeekBar), surface_container; any may be missing. It runs the progress ticks
// (every 300 ms while playing, on the main looper), hides the controls 2.5 s after they show while
// playing, and turns surface drags into seek, volume or brightness changes.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    private static final long PROGRESS_INTERVAL = 300;
    private static final long DISMISS_CONTROL_DELAY = 2500;
    private static final int TOUCH_THRESHOLD = 80;

    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;

    protected float mDownX;
    protected float mDownY;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mTouchingProgressBar;
    private boolean mGestureDecided;
    private int mDownPosition;
    private int mDownVolume;
    private float mDownBrightness;
    private int mSeekTimePosition;

    private Dialog mProgressDialog;
    private Dialog mVolumeDialog;
    private Dialog mBrightnessDialog;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(100);
            }
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };
    private final Runnable mDismissControlTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                changeUiToPlayingClear();
            } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                changeUiToPlayingBufferingClear();
            } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
                changeUiToPrepareingClear();
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = findStandardView("start");
        mTitleTextView = findStandardView("title");
        mBackButton = findStandardView("back");
        mFullscreenButton = findStandardView("fullscreen");
        mLockScreen = findStandardView("lock_screen");
        mLoadingProgressBar = findStandardView("loading");
        mThumbImageViewLayout = findStandardView("thumb");
        mTopContainer = findStandardView("layout_top");
        mBottomContainer = findStandardView("layout_bottom");
        mBottomProgressBar = findStandardView("bottom_progressbar");
        mCurrentTimeTextView = findStandardView("current");
        mTotalTimeTextView = findStandardView("total");
        mProgressBar = findStandardView("progress");
        mTextureViewContainer = findStandardView("surface_container");

        setClick(mStartButton);
        setClick(mFullscreenButton);
        setClick(mBackButton);
        setClick(mLockScreen);
        setClick(mThumbImageViewLayout);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setMax(100);
        }
        if (mFullscreenButton != null) {
            int image = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (image != 0) {
                mFullscreenButton.setImageResource(image);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findStandardView(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private int findLayout(String name) {
        return getResources().getIdentifier(name, "layout", getContext().getPackageName());
    }

    private void setClick(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    // ---- UI hooks the standard player fills in ----

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPrepareingClear();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingClear();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToPauseClear();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPlayingBufferingClear();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToCompleteClear();

    protected abstract void changeUiToError();

    protected abstract void changeUiToClear();

    protected abstract void hideAllWidget();

    /** Shows or hides the controls on a tap on the video. */
    protected abstract void onClickUiToggle();

    // ---- state ----

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                resetProgressAndTime();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                scheduleProgress();
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                if (mBottomProgressBar != null) {
                    mBottomProgressBar.setProgress(100);
                }
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean result = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        return result;
    }

    /** What a tap on the start button does in each state. */
    protected void clickStartIcon() {
        if (isEmpty(mUrl)) {
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
            case CURRENT_STATE_AUTO_COMPLETE:
                startButtonLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                break;
        }
    }

    /** Starts from the start button (the standard player first asks on mobile data). */
    protected void startButtonLogic() {
        startPlayLogic();
    }

    // ---- progress ----

    private void scheduleProgress() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    protected void cancelProgressTimer() {
        mHandler.removeCallbacks(mProgressTask);
    }

    protected void startDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
        mHandler.postDelayed(mDismissControlTask, DISMISS_CONTROL_DELAY);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
    }

    /** Starts the progress ticks and the control hiding again (after the view moved). */
    public void restartTimerTask() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            scheduleProgress();
        }
        startDismissControlViewTimer();
    }

    @Override
    protected void cancelAllTimers() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        setProgressAndTime(progress, secProgress, position, duration);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        }
        if (mCurrentTimeTextView != null && currentTime > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    // ---- surface ----

    @Override
    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView == null) {
            mTextureView = new GSYRenderView(getContext());
        }
        if (mTextureView.getParent() != mTextureViewContainer) {
            if (mTextureView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
            }
            mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
        }
        changeTextureViewShowType();
    }

    /**
     * Sizes the surface by GSYVideoType's show type: the default keeps a 16:9 picture inside the
     * player, full fills it.
     */
    protected void changeTextureViewShowType() {
        if (mTextureView == null || !(mTextureView.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        // The library sizes the default show type from the video's own width and height. Nothing
        // is decoded here, so the stub fixes the ratio at 16:9. For example, a 1080x720 container
        // is wider than 16:9 (1080*9 > 720*16 is false), so it gets a 1080x607 surface.
        if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_DEFAULT) {
            int width = mTextureViewContainer.getWidth();
            int height = mTextureViewContainer.getHeight();
            if (width > 0 && height > 0) {
                if (width * 9 > height * 16) {
                    params.width = height * 16 / 9;
                    params.height = height;
                } else {
                    params.width = width;
                    params.height = width * 9 / 16;
                }
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER;
        mTextureView.setLayoutParams(params);
    }

    // ---- release ----

    public void release() {
        releaseVideos();
    }

    /** Stops this player's video and drops it from the shared engine. */
    protected void releaseVideos() {
        cancelAllTimers();
        if (ownsEngine()) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().releaseMediaPlayer();
        }
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    // ---- buttons ----

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    /** Image of the full-screen button outside full screen. */
    public int getEnlargeImageRes() {
        return getResources().getIdentifier("video_enlarge", "drawable", getContext().getPackageName());
    }

    /** Image of the full-screen button in full screen. */
    public int getShrinkImageRes() {
        return getResources().getIdentifier("video_shrink", "drawable", getContext().getPackageName());
    }

    protected int getProgressDialogLayoutId() {
        return findLayout("video_progress_dialog");
    }

    protected int getVolumeLayoutId() {
        return findLayout("video_volume_dialog");
    }

    protected int getBrightnessLayoutId() {
        return findLayout("video_brightness");
    }

    protected void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockCurScreen = false;
        } else {
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (isWindowFullCopy()) {
                clearFullscreenLayout();
            } else if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(getContext(), true, true);
            }
        } else if (v == mBackButton) {
            if (isWindowFullCopy()) {
                clearFullscreenLayout();
            }
        } else if (v == mLockScreen) {
            if (mIfCurrentIsFullscreen && mNeedLockFull) {
                lockTouchLogic();
            }
        } else if (v == mThumbImageViewLayout) {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                clickStartIcon();
            } else {
                onClickUiToggle();
            }
        } else if (v == mTextureViewContainer) {
            onClickUiToggle();
            startDismissControlViewTimer();
        }
    }

    // ---- seek bar ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (ownsEngine() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            int time = seekBar.getProgress() * getDuration() / 100;
            seekTo(time);
            setTextAndProgress(100);
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            scheduleProgress();
        }
        startDismissControlViewTimer();
    }

    // ---- gestures on the video ----

    /** Decides, once a drag passed the threshold, whether it seeks, sets brightness or volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > TOUCH_THRESHOLD || absDeltaY > TOUCH_THRESHOLD) {
            cancelProgressTimer();
            if (absDeltaX >= TOUCH_THRESHOLD) {
                mChangePosition = mCurrentState != CURRENT_STATE_ERROR;
                mDownPosition = getCurrentPositionWhenPlaying();
            } else {
                int width = getWidth();
                if (mDownX < width * 0.5f) {
                    mBrightness = true;
                    WindowManager.LayoutParams lp = windowAttributes();
                    mDownBrightness = lp == null || lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                } else {
                    mChangeVolume = true;
                    mDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != mTextureViewContainer) {
            return false;
        }
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                mGestureDecided = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                if (!mGestureDecided) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                    mGestureDecided = mChangePosition || mChangeVolume || mBrightness;
                }
                touchSurfaceMove(deltaX, deltaY);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dismissDialogs();
                boolean handled = mChangePosition || mChangeVolume || mBrightness;
                if (mChangePosition) {
                    seekTo(mSeekTimePosition);
                    setTextAndProgress(100);
                }
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    scheduleProgress();
                }
                if (handled) {
                    startDismissControlViewTimer();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    private void touchSurfaceMove(float deltaX, float deltaY) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (mChangePosition) {
            int duration = getDuration();
            mSeekTimePosition = (int) (mDownPosition + (deltaX * duration / width) / mSeekRatio);
            mSeekTimePosition = Math.max(0, Math.min(mSeekTimePosition, duration));
            showDialog(0, CommonUtil.stringForTime(mSeekTimePosition) + " / " + CommonUtil.stringForTime(duration),
                    duration == 0 ? 0 : mSeekTimePosition * 100 / duration);
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, mDownVolume + (int) (-deltaY * 3 * max / height)));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showDialog(1, null, max == 0 ? 0 : volume * 100 / max);
        } else if (mBrightness) {
            float brightness = Math.max(0.01f, Math.min(1f, mDownBrightness - deltaY * 3 / height));
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = brightness;
                activity.getWindow().setAttributes(lp);
            }
            showDialog(2, (int) (brightness * 100) + "%", (int) (brightness * 100));
        }
    }

    private WindowManager.LayoutParams windowAttributes() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : activity.getWindow().getAttributes();
    }

    /**
     * Shows the seek (0), volume (1) or brightness (2) dialog from the player's own layouts; their
     * views are found by id name: dialog_text (TextView) and dialog_progress (ProgressBar).
     */
    private void showDialog(int kind, String text, int percent) {
        int layout = kind == 0 ? getProgressDialogLayoutId() : kind == 1 ? getVolumeLayoutId() : getBrightnessLayoutId();
        if (layout == 0 || CommonUtil.scanForActivity(getContext()) == null) {
            return;
        }
        Dialog dialog = kind == 0 ? mProgressDialog : kind == 1 ? mVolumeDialog : mBrightnessDialog;
        if (dialog == null) {
            dialog = new Dialog(CommonUtil.scanForActivity(getContext()));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(View.inflate(getContext(), layout, null));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (kind == 0) {
                mProgressDialog = dialog;
            } else if (kind == 1) {
                mVolumeDialog = dialog;
            } else {
                mBrightnessDialog = dialog;
            }
        }
        View content = dialog.findViewById(android.R.id.content);
        TextView textView = content == null ? null : (TextView) findIn(content, "dialog_text");
        ProgressBar progressBar = content == null ? null : (ProgressBar) findIn(content, "dialog_progress");
        if (textView != null && text != null) {
            textView.setText(text);
        }
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private View findIn(View root, String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private void dismissDialogs() {
        for (Dialog dialog : new Dialog[]{mProgressDialog, mVolumeDialog, mBrightnessDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissDialogs();
    }
}
