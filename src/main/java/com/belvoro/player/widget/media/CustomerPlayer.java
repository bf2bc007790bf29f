/*
 * A video player view built on StandardGSYVideoPlayer. It restyles the base player's control
 * states, adds an overlay that pauses playback with a continue button, adds a replay overlay, and
 * adds casting to a remote device. For casting, bindCastService fills ClingDeviceList through a
 * BrowseRegistryListener, and showCastPopup lists those devices. castToDevice then pauses local
 * playback, shows castLayout and calls clingControl.playNew. After that, startProgressTimer polls
 * the remote position every 300 ms while the remote state is 1 or 2. While isCasting is true,
 * seek-bar drags, surface gestures and volume keys act on the remote side. releaseCast, which
 * releaseVideos also runs, stops the timer, unbinds, unregisters and destroys the shared device
 * singletons.
 */
package com.belvoro.player.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.link.control.ClingPlayControl;
import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.ClingDeviceList;
import com.belvoro.link.listener.BrowseRegistryListener;
import com.belvoro.link.service.ClingUpnpService;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CustomerPlayer extends StandardGSYVideoPlayer {

    /**
     * Overlay that showWifiTipPaused shows over paused playback and showCastControls hides.
     * cloneParams copies its visibility into a fullscreen copy of the player.
     */
    private RelativeLayout wifiTipLayout;
    private TextView wifiTipText;
    private Button continueButton;
    LinearLayout replayLayout;
    private ImageView replayImage;
    private TextView replayText;
    protected ImageView shareImage;
    protected ImageView castImage;
    ConstraintLayout castLayout;
    private TextView castDeviceName;
    TextView castStatusText;
    private Button castExitButton;
    private Button castChangeButton;
    ImageView castStartImage;
    SeekBar castSeekBar;
    TextView castCurrentText;
    private TextView castTotalText;

    /**
     * At most one poll timer runs at a time, because startProgressTimer cancels the old timer and
     * task before it creates new ones.
     */
    protected Timer progressTimer;
    protected TimerTask progressTimerTask;
    protected int pendingSeek;
    /**
     * When true, remote control replaces local handling in onStopTrackingTouch,
     * onStartTrackingTouch for the cast bar, touchSurfaceMoveFullLogic, setTextAndProgress and
     * adjustVolumeByKey.
     */
    boolean isCasting = false;
    /**
     * Remote volume on a 0..100 scale. A negative value means no level is known yet, so
     * adjustVolumeByKey seeds it from the local music stream.
     */
    protected int volumeLevel = -1;
    /**
     * castToDevice clears this before each playNew.
     */
    protected boolean castStarted;

    /**
     * Created once and reused across binds. releaseCast unbinds it only while castConnected is
     * true.
     */
    private ServiceConnection castServiceConnection;
    private BroadcastReceiver castReceiver;
    private Runnable refreshRunnable;
    ClingPlayControl clingControl = new ClingPlayControl();
    CastListener playerListener;
    BrowseRegistryListener browseListener;
    PopupWindow castPopup;
    CastDeviceAdapter castAdapter;
    /**
     * Guards unbindService in releaseCast, which resets it to false after unbinding.
     */
    boolean castConnected = false;


    /**
     * Each constructor runs initDefaults after the super constructor.
     */
    public CustomerPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initDefaults();
    }

    public CustomerPlayer(Context context) {
        super(context);
        initDefaults();
    }

    public CustomerPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
    }

    /**
     * setFullscreenFlag(true) clears the window's FLAG_FULLSCREEN, so on completion in fullscreen
     * the status bar returns with the controls. Unlike changeUiToCompleteShow, the bottom progress
     * bar stays visible.
     */
    @Override
    protected void changeUiToCompleteClear() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  true);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ?
                VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToCompleteShow() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  true);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ?
                VISIBLE : GONE);
        updateStartImage();
    }

    /**
     * Passing false adds FLAG_FULLSCREEN in fullscreen mode. The top and bottom bars hide, but the
     * start button stays visible so playback can be retried.
     */
    @Override
    protected void changeUiToError() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  false);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ?
                VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToNormal() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  true);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ?
                VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    /**
     * Same layout as the normal state except the thumbnail is hidden, and updatePauseCover
     * refreshes the paused frame.
     */
    @Override
    protected void changeUiToPauseShow() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  true);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ?
                VISIBLE : GONE);
        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
    }

    /**
     * Shows the loading spinner and always hides the lock button; the start image is left as it
     * was.
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  true);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    /**
     * Inside this branch mIfCurrentIsFullscreen is already true, so the flag argument is always
     * true and FLAG_FULLSCREEN is cleared. The three controls hide only when the fullscreen lock
     * is enabled and the screen is currently locked.
     */
    @Override
    protected void changeUiToPlayingShow() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  mIfCurrentIsFullscreen || mNeedLockFull || mLockCurScreen);
        setViewShowState(mTopContainer, ((mIfCurrentIsFullscreen && mNeedLockFull) && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomContainer, ((mIfCurrentIsFullscreen && mNeedLockFull) && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mStartButton, ((mIfCurrentIsFullscreen && mNeedLockFull) && mLockCurScreen) ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ?
                VISIBLE : GONE);
        updateStartImage();
    }

    /**
     * Hides every control and, in fullscreen, adds FLAG_FULLSCREEN.
     */
    @Override
    protected void changeUiToPrepareingClear() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  false);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  true);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    /**
     * Both players are cast to CustomerPlayer, so both must be this class or a subclass, or a
     * ClassCastException follows. The overlay visibility is copied so a fullscreen copy shows the
     * same overlay as its source.
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        CustomerPlayer customerFrom = (CustomerPlayer) from;
        CustomerPlayer customerTo = (CustomerPlayer) to;
        if (customerTo.wifiTipLayout != null  && customerFrom.wifiTipLayout != null) {
            customerTo.wifiTipLayout.setVisibility(customerFrom.wifiTipLayout.getVisibility());
        }
    }

    public Button getBtnPlayContinue() {
        return continueButton;
    }

    /**
     * Leaves only the thin bottom progress bar visible. lockTouchLogic and castToDevice use it to
     * clear the controls.
     */
    @Override
    protected void hideAllWidget() {
        if (mIfCurrentIsFullscreen)
            setFullscreenFlag(getContext(),  false);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /**
     * super.init runs first so the base views such as mTopContainer exist before they are
     * adjusted. Each lookup is null-checked before wiring, so a layout without one of these views
     * still initialises.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        if (mTopContainer != null) {
            // Pushes the top bar down by the status-bar height so it is not drawn under the status
            // bar.
            com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(mTopContainer);
        }
        wifiTipLayout = findViewById(R.id.rl_wifi);
        wifiTipText = findViewById(R.id.txt_wifi_tip);
        continueButton = findViewById(R.id.btn_play_continue);
        if (continueButton != null) {
            continueButton.setOnClickListener(new ContinueClickListener(this));
        }

        replayLayout = findViewById(R.id.ll_replay);
        replayImage = findViewById(R.id.img_replay);
        replayText = findViewById(R.id.txt_replay);
        if (replayImage != null) {
            replayImage.setOnClickListener(new ReplayImageClickListener(this));
        }
        if (replayText != null) {
            replayText.setOnClickListener(new ReplayTextClickListener(this));
        }

        shareImage = findViewById(R.id.share);
        castImage = findViewById(R.id.cast);
        if (castImage != null) {
            castImage.setOnClickListener(new CastClickListener(this));
        }

        castLayout = findViewById(R.id.rl_cast);
        castDeviceName = findViewById(R.id.txt_cast_device_name);
        castStatusText = findViewById(R.id.txt_cast_status);
        castChangeButton = findViewById(R.id.btn_cast_change);
        castExitButton = findViewById(R.id.btn_cast_exit);
        castStartImage = findViewById(R.id.cast_img_start);
        castSeekBar = findViewById(R.id.cast_progress);
        castCurrentText = findViewById(R.id.cast_current);
        castTotalText = findViewById(R.id.cast_total);

        // castLayout and castSeekBar use this player as their listener, so cast seek-bar events
        // reach onProgressChanged and the tracking methods below, which branch on the view id.
        if (castLayout != null) {
            castLayout.setOnClickListener(this);
        }
        if (castChangeButton != null) {
            castChangeButton.setOnClickListener(new CastChangeClickListener(this));
        }
        if (castExitButton != null) {
            castExitButton.setOnClickListener(new CastExitClickListener(this));
        }
        if (castStartImage != null) {
            castStartImage.setOnClickListener(new CastStartClickListener(this));
        }
        if (castSeekBar != null) {
            castSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Locking also hides every control. Unlocking only swaps the icon and clears the flag, and the
     * controls return on the next UI state change.
     */
    @Override
    protected void lockTouchLogic() {
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.mipmap.ic_player_unlock);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.mipmap.ic_player_lock);
            mLockCurScreen = true;
            hideAllWidget();
        }
    }

    /**
     * Both bars map progress 0..100 onto the local duration in milliseconds. For example, duration
     * 200000 and progress 25 give 2000 * 25 = 50000 ms. A zero duration is replaced by 1, and a
     * computed position of 0 leaves the time text unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.progress) {
            int duration = getDuration();
            int newPosition = (int) (((duration == 0 ? 1 : duration) * 1.0f / 100) * progress);
            if (newPosition > 0) {
                mCurrentTimeTextView.setText(CommonUtil.stringForTime(newPosition));
            }
        } else if (seekBar.getId() == R.id.cast_progress) {
            int duration = getDuration();
            int newPosition = (int) (((duration == 0 ? 1 : duration) * 1.0f / 100) * progress);
            if (newPosition > 0) {
                KeyboardUtils.setText(castCurrentText, CommonUtil.stringForTime(newPosition));
            }
        }
    }

    /**
     * Pausing the relevant updater keeps timer-driven progress from moving the thumb while the
     * user drags it. The cast poll is cancelled only while casting.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.progress) {
            cancelProgressTimer();
        } else if (seekBar.getId() == R.id.cast_progress) {
            if (isCasting) {
                cancelTimers();
            }
        }
    }

    /**
     * While casting, a drag on either bar seeks the remote renderer. The remote state must be 1 or
     * 2, a video manager must exist and local playback must have started once. Otherwise the drag
     * is ignored.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isCasting) {
            // States 1 and 2 of the remote control: playing or paused
            if (clingControl != null && (clingControl.getCurrentState() == 1
                    || clingControl.getCurrentState() == 2)
                    && getGSYVideoManager() != null && mHadPlay) {
                try {
                    // Integer milliseconds from the 0..100 progress; for example 40 * 180000 / 100
                    // = 72000. If seeking throws, the warning is logged and polling is not
                    // restarted.
                    int time = seekBar.getProgress() * getDuration() / 100;
                    seekCast(time);
                    startProgressTimer();
                } catch (Exception e) {
                    Debuger.printfWarning(e.toString());
                }
            }
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Casting resources are torn down along with the local players.
     */
    @Override
    protected void releaseVideos() {
        super.releaseVideos();
        releaseCast();
    }

    /**
     * The button text becomes the given size followed by a fixed suffix. A null or empty size
     * leaves the text unchanged.
     */
    public void setFileSizeForWifiRl(String sizeText) {
        if (continueButton != null && !TextUtils.isEmpty(sizeText)) {
            continueButton.setText(sizeText + "M流量");
        }
    }

    /**
     * The listener can rewrite the URL sent to the device and is told when a cast starts.
     */
    public void setPlayerListener(CastListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * While casting, local progress and time updates are skipped, so the local position does not
     * overwrite the displayed values.
     */
    @Override
    protected void setTextAndProgress(int secProgress) {
        if (isCasting)
            return;
        super.setTextAndProgress(secProgress);
    }

    /**
     * The fullscreen copy inherits this player's wifi-tip setting. The returned player is assumed
     * to be a CustomerPlayer.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        if (player != null) {
            ((CustomerPlayer) player).setNeedShowWifiTip(isNeedShowWifiTip());
        }
        return player;
    }

    /**
     * The base class decides which gesture a drag starts. While casting, all three are cleared, so
     * no seek, brightness or volume gesture acts on the paused local player.
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        if (isCasting) {
            mChangePosition = false;
            mBrightness = false;
            mChangeVolume = false;
        }
        com.blankj.utilcode.util.LogUtils.d(mDownX, mDownY, mChangePosition, mBrightness, mChangeVolume);
    }

    /**
     * Only the playing state shows the pause icon. Every other state, including error, shows the
     * play icon.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.ic_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.ic_video_player);
            } else {
                imageView.setImageResource(R.mipmap.ic_video_player);
            }
        }
    }

    /**
     * The device list is reset and the discovery listener is created only on the first call.
     * bindService runs on every call with BIND_AUTO_CREATE, so the service is created if it is not
     * already running.
     */
    void bindCastService() {
        if (browseListener == null) {
            ClingDeviceList.getInstance().setClingDeviceList(new ArrayList<ClingDevice>());
            browseListener = new BrowseRegistryListener();
            browseListener.setOnDeviceListChangedListener(new DeviceChangeListener(this));
        }
        if (castServiceConnection == null) {
            castServiceConnection = new CastServiceConnection(this);
        }
        Intent intent = new Intent(mContext, ClingUpnpService.class);
        mContext.bindService(intent, castServiceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Runs on the timer thread. The position reply is handled by CastPositionCallback, and nothing
     * is requested unless the remote state is 1 or 2.
     */
    private void syncCastProgress() {
        if (clingControl != null && (clingControl.getCurrentState() == 1 || clingControl.getCurrentState() == 2)) {
            clingControl.getPositionInfo(new CastPositionCallback(this));
        }
    }

    /**
     * Requests the remote volume without a state check; CastVolumeCallback handles the reply.
     */
    final void syncCastVolume() {
        clingControl.getVolume(new CastVolumeCallback(this));
    }

    /**
     * The runnable is created once and reused. View.post queues it on the UI thread, so
     * timer-thread code can trigger view updates through this method.
     */
    final void postRefresh() {
        if (refreshRunnable == null) {
            refreshRunnable = new CastRefreshRunnable(this);
        }
        post(refreshRunnable);
    }

    /**
     * The receiver object is created once. It listens for four remote playback transitions:
     * playing, paused, stopped and transitioning.
     */
    final void registerCastReceiver() {
        if (castReceiver == null) {
            castReceiver = new CastReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belvoro.link.action.playing");
        intentFilter.addAction("com.belvoro.link.action.paused_playback");
        intentFilter.addAction("com.belvoro.link.action.stopped");
        intentFilter.addAction("com.belvoro.link.action.transitioning");
        // From Android 14 (target 34) a receiver of the app's own broadcasts must say it is not exported.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(castReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(castReceiver, intentFilter);
        }
    }

    /**
     * Layouts for the base class's gesture dialogs for brightness, seek progress and volume.
     */
    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.dialog_video_brightness;
    }

    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.dialog_video_progress;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.dialog_video_volume;
    }

    /**
     * False when the overlay view is missing from the layout.
     */
    public boolean isWifiTipShowing() {
        return wifiTipLayout != null && wifiTipLayout.getVisibility() == VISIBLE;
    }

    /**
     * The poll timer is cancelled first so no further polls start during teardown. The receiver is
     * unregistered and nulled, so a later registerCastReceiver builds a new one. The ClingManager
     * and ClingDeviceList singletons are destroyed as well.
     */
    public void releaseCast() {
        cancelTimers();
        if (castServiceConnection != null && castConnected) {
            mContext.unbindService(castServiceConnection);
            castConnected = false;
        }
        if (castReceiver != null) {
            mContext.unregisterReceiver(castReceiver);
            castReceiver = null;
        }
        ClingManager.getInstance().destroy();
        ClingDeviceList.getInstance().destroy();
    }

    /**
     * Hides the bottom bar so the replay overlay stands alone.
     */
    public void showReplay() {
        setViewShowState(replayLayout, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    /**
     * Playback is paused before the overlay appears. The bottom bar and start button are hidden so
     * the continue button is the only way on.
     */
    public void showWifiTipPaused() {
        onVideoPause();
        setViewShowState(wifiTipLayout, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so a new Timer and task are made each
     * time. The first poll runs after 300 ms, then every 300 ms on the timer's background thread.
     */
    protected void startProgressTimer() {
        cancelTimers();
        progressTimer = new Timer();
        progressTimerTask = new CastProgressTask();
        progressTimer.schedule(progressTimerTask, 300, 300);
    }

    /**
     * Adds a Referer entry to mMapHeadData and sets the base class's mSeekRatio to 10.
     */
    protected void initDefaults() {
        mMapHeadData.put("Referer", "movie-cdn.example");
        mSeekRatio = 10;
    }

    /**
     * The position is passed as given, in the same milliseconds as getDuration. The null callback
     * means the result is not observed.
     */
    void seekCast(int pos) {
        clingControl.seek(pos, null);
    }

    /**
     * Undoes showWifiTipPaused's hiding; playback itself is not resumed here.
     */
    public void showCastControls() {
        setViewShowState(wifiTipLayout, GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    /**
     * Returns true when the key was consumed as a remote volume change, and false when not casting
     * or for any other key. Steps are 5 and clamp to the range: 93 up gives 98, 96 up gives 100, 7
     * down gives 2, 4 down gives 0. Mute sets 0.
     */
    public boolean adjustVolumeByKey(int key) {
        if (!this.isCasting) {
            return false;
        } else {
            // The remote level is seeded from the local music stream only when no level is known
            // yet, i.e. while it is negative. Example: local 9 of max 15 gives round(60.0) = 60.
            if (this.volumeLevel < 0) {
                int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int value = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Remote volume is kept on a 0..100 scale
                this.volumeLevel = max == 0 ? 0 : Math.round((float) value * 100.0F / (float) max);
            }

            switch (key) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (this.volumeLevel < 95) {
                        this.volumeLevel += 5;
                        this.clingControl.setVolume(this.volumeLevel, null);
                    } else {
                        this.volumeLevel = 100;
                        this.clingControl.setVolume(this.volumeLevel, null);
                    }

                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (this.volumeLevel > 5) {
                        this.volumeLevel -= 5;
                        this.clingControl.setVolume(this.volumeLevel, null);
                    } else {
                        this.volumeLevel = 0;
                        this.clingControl.setVolume(this.volumeLevel, null);
                    }

                    return true;
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    this.volumeLevel = 0;
                    this.clingControl.setVolume(this.volumeLevel, null);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Ignored before the first play and when the type is unchanged. GSYVideoType.setShowType is a
     * static setting, so it also applies to other players. The render view is re-laid out to apply
     * the new scaling.
     */
    public void setShowType(int type) {

        if (!mHadPlay) {
            return;
        }

        if (GSYVideoType.getShowType() == type) {
            return;
        }

        GSYVideoType.setShowType(type);

        changeTextureViewShowType();
        GSYRenderView textureView = mTextureView;
        if (textureView != null)
            textureView.requestLayout();
    }

    /**
     * The popup is built once: full screen height, a translucent dark background, anchored at the
     * bottom-right of the anchor's window, dismissed by outside touches.
     */
    void showCastPopup(View anchor) {
        if (castPopup == null) {
            castPopup = new PopupWindow(mContext);
            castPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            castPopup.setHeight(DensityUtils.getScreenHeight(getContext()));
            castPopup.setClippingEnabled(false);
            castPopup.setBackgroundDrawable(new ColorDrawable(0xCC151515));
            castPopup.setOutsideTouchable(true);
            castPopup.setAnimationStyle(R.style.pop_anim);
        }

        // The content view is inflated only on the first show and reused afterwards.
        View view = castPopup.getContentView();
        if (view == null) {
            view = View.inflate(mContext, R.layout.pop_video_player_cast_list, null);
            castPopup.setContentView(view);
        }

        ImageView refreshImageView = view.findViewById(R.id.img_refresh_cast);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        TextView tipText = view.findViewById(R.id.txt_cast_tip);
        refreshImageView.setOnClickListener(new CastRefreshClickListener(this));
        // The tip line appears only when the "cast_screen_url" preference is non-empty, and
        // tapping it hands that URL to CastUrlClickListener.
        PreferenceStore AppConfig = new PreferenceStore(mContext).withName("appConfigStore");
        String url = AppConfig.getString("cast_screen_url");
        if (TextUtils.isEmpty(url)) {
            tipText.setVisibility(GONE);
        } else {
            tipText.setVisibility(VISIBLE);
            tipText.setOnClickListener(new CastUrlClickListener(this, url));
        }

        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
        }
        // On the first show the adapter is created with the current devices. On later shows it is
        // cleared and refilled only when the list is non-empty; when the list is empty the
        // previous entries stay.
        if (recyclerView.getAdapter() == null) {
            castAdapter = new CastDeviceAdapter(this, mContext);
            if (ListUtils.isNotEmpty(ClingDeviceList.getInstance().getClingDeviceList())) {
                List<ClingDevice> devices = (List<ClingDevice>) ClingDeviceList.getInstance().getClingDeviceList();
                castAdapter.addData(devices);
            }
            recyclerView.setAdapter(castAdapter);
            recyclerView.addOnScrollListener(new CastScrollListener(this));
        } else {
            if (ListUtils.isNotEmpty(ClingDeviceList.getInstance().getClingDeviceList())) {
                List<ClingDevice> devices = (List<ClingDevice>) ClingDeviceList.getInstance().getClingDeviceList();
                castAdapter.clear();
                castAdapter.addData(devices);
            }
        }

        castPopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * The URL comes from the listener if one is set, otherwise from mOriginUrl. Anything empty or
     * not starting with "http" returns before any UI change.
     */
    void castToDevice(final ClingDevice device) {
        String url;
        if (playerListener != null) {
            url = playerListener.getCastUrl(mOriginUrl);
        } else {
            url = mOriginUrl;
        }
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return;
        }
        hideAllWidget();
        setViewShowState(mLockScreen, GONE);
        setViewShowState(castLayout, VISIBLE);
        KeyboardUtils.setText(castTotalText, CommonUtil.stringForTime(getDuration()));
        KeyboardUtils.setImageResource(castStartImage, R.mipmap.ic_video_pause);
        // onCastStart fires only for a device with details. Otherwise a fixed placeholder name is
        // shown and the cast still proceeds.
        if (device.getDevice() != null) {
            KeyboardUtils.setText(castDeviceName, device.getDevice().getDetails().getFriendlyName());
            if (playerListener != null) {
                playerListener.onCastStart(device, url);
            }
        } else {
            KeyboardUtils.setText(castDeviceName, "未知设备");
        }
        // Local progress updates stop and local playback is paused before the remote play. A pause
        // failure is printed and does not stop the cast.
        cancelProgressTimer();
        try {
            getGSYVideoManager().pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        castStarted = false;
        // CastPlayCallback receives the outcome of playNew.
        CastPlayCallback callback = new CastPlayCallback(this);
        clingControl.playNew(url, mTitle, callback);
    }

    /**
     * Both references are nulled, so calling this again is a no-op.
     */
    protected void cancelTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }

    /**
     * true clears FLAG_FULLSCREEN, so the status bar shows; false adds it, so the status bar
     * hides. scanForActivity must find an Activity for the context.
     */
    public static void setFullscreenFlag(Context context, boolean flag) {
        if (flag) {
            CommonUtil.scanForActivity(context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            CommonUtil.scanForActivity(context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Each tick runs on the Timer thread. The state test matches the one in syncCastProgress, so
     * ticks while the remote is in another state do nothing.
     */
    private class CastProgressTask extends TimerTask {
        @Override
        public void run() {
            if (CustomerPlayer.this.clingControl != null && (CustomerPlayer.this.clingControl.getCurrentState() == 1 || CustomerPlayer.this.clingControl.getCurrentState() == 2)) {
                CustomerPlayer.this.syncCastProgress();
            }
        }
    }

}
