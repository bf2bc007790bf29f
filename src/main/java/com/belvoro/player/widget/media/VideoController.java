/*
 * The constructor wires the full-screen button to FullscreenClickListener. init keeps the builder
 * whose options every full-screen step reads. enterFullscreen records the row, offset, size and
 * system UI flags, then moves the player into a new FrameLayout on the content frame. It then
 * posts EnterFullscreenRunnable after 300 ms, or lays the player out at once and posts the
 * landscape turn. quitFullscreen undoes the rotation and posts ApplyLayoutRunnable or
 * QuitFullscreenRunnable, each given this controller and so its saved fields. All deferred steps
 * share one main-looper handler.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Plays a list's videos in one shared player (the list part is GSYVideoHelper's) and opens that
 * player over the whole screen from its full-screen button: the player moves from its row into a
 * frame over the activity, grows to full size (animated when the options ask) and turns the screen
 * to landscape; the back button or the full-screen button brings it back into its row.
 */
public class VideoController extends GSYVideoHelper {

    final CustomerPlayer player;
    final Context activity;
    final OrientationUtils orientationUtils;
    /**
     * Every deferred step (animation delay, orientation turn, restore) is posted here, so these
     * steps run on the UI thread in the order they were posted.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until init. While it is null, enterFullscreen returns without doing anything and
     * quitFullscreen skips the animated branch.
     */
    GSYVideoHelperBuilder optionBuilder;

    /**
     * Set true in enterFullscreen before the player moves, and false in release. toggleFullscreen
     * and enterFullscreen branch on it.
     */
    boolean isFullscreen;
    /** The activity's content frame, and the full-screen frame put over it. */
    ViewGroup transitionTarget;
    ViewGroup backgroundView;
    /** The row the player came from, with its place there. */
    ViewGroup contentParent;
    ViewGroup.LayoutParams originalLayoutParams;
    /** Where (left, top) and how big (width, height) the player was in its row. */
    int[] margins = new int[2];
    int[] size = new int[2];
    /**
     * The decor view's system UI visibility, captured before the navigation keys and bars are
     * hidden.
     */
    int systemUiFlags;

    public VideoController(Context context, CustomerPlayer player) {
        super(context, player);
        this.activity = context;
        this.player = player;
        // A separate OrientationUtils that stays disabled in the row. applyFullscreenLayout
        // enables it only when landscape is not locked.
        this.orientationUtils = new OrientationUtils(CommonUtil.scanForActivity(context), player);
        this.orientationUtils.setEnable(false);
        // Without a full-screen button, no click path into full screen is wired, though
        // enterFullscreen can still be called directly.
        if (player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        }
    }

    @Override
    public void init(GSYVideoHelperBuilder builder) {
        // The builder is kept because the later full-screen steps read its options: hide keys,
        // bars, animation, lock, URL, title and callback.
        super.init(builder);
        optionBuilder = builder;
    }

    public CustomerPlayer getPlayer() {
        return player;
    }

    /** Plays the builder's video, in the row its play position names when one is set. */
    @Override
    public void startPlay() {
        // playPosition stays -1 unless it is set. Only a VideoBuilder with a position of 0 or more
        // changes the row, and the play tag stays whatever getPlayTag returns.
        if (optionBuilder instanceof VideoBuilder && ((VideoBuilder) optionBuilder).playPosition >= 0) {
            setPlayPositionAndTag(((VideoBuilder) optionBuilder).playPosition, getPlayTag());
        }
        super.startPlay();
    }

    public boolean isPlaying() {
        return player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
    }

    @Override
    public void release() {
        // On release while in full screen, the frame is detached and emptied first, so the player
        // view is no longer held in it.
        if (isFullscreen) {
            isFullscreen = false;
            clearFullscreenState();
            if (backgroundView != null) {
                backgroundView.removeAllViews();
            }
        }
        super.release();
    }

    /** Full screen when in a row, back into the row when full screen. */
    void toggleFullscreen() {
        if (isFullscreen) {
            quitFullscreen();
        } else {
            enterFullscreen(player);
        }
    }

    /**
     * Moves the player out of its row into a frame over the activity, first at the row's place and
     * size, then (after the animation delay, or at once) full size.
     */
    void enterFullscreen(GSYVideoPlayer player) {
        // A second call while in full screen acts as a toggle and goes back instead.
        if (isFullscreen) {
            quitFullscreen();
            return;
        }
        Activity host = CommonUtil.scanForActivity(activity);
        // Does nothing when there is no hosting activity, init has not run, or the player is not
        // in a ViewGroup, because the move below needs all three.
        if (host == null || optionBuilder == null || !(player.getParent() instanceof ViewGroup)) {
            return;
        }
        transitionTarget = host.findViewById(android.R.id.content);
        contentParent = (ViewGroup) player.getParent();
        originalLayoutParams = player.getLayoutParams();
        // Offsets are taken relative to the content frame. For example, a player at window (0,
        // 480) with the content frame at (0, 80) gets margins 0 and 400, and the new frame places
        // it exactly where it was.
        int[] location = new int[2];
        int[] origin = new int[2];
        player.getLocationInWindow(location);
        transitionTarget.getLocationInWindow(origin);
        margins[0] = location[0] - origin[0];
        margins[1] = location[1] - origin[1];
        // Width and height in pixels, as laid out in the row. The first full-screen layout uses
        // them, so the player starts at its old size.
        size[0] = player.getWidth();
        size[1] = player.getHeight();
        systemUiFlags = host.getWindow().getDecorView().getSystemUiVisibility();
        if (optionBuilder.isHideKey()) {
            CommonUtil.hideNavKey(activity);
        }
        CommonUtil.hideSupportActionBar(activity, optionBuilder.isHideActionBar(), optionBuilder.isHideStatusBar());

        // Set before the view moves, so a call that comes during the move or the animation delay
        // goes to quitFullscreen.
        isFullscreen = true;
        contentParent.removeView(player);
        backgroundView = new FrameLayout(activity);
        // The frame fills the content frame and is added last, so it is drawn over everything else
        // there.
        transitionTarget.addView(backgroundView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts at the row's size and offset, so the grow step can start from the old place.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size[0], size[1]);
        layoutParams.setMargins(margins[0], margins[1], 0, 0);
        backgroundView.addView(player, layoutParams);

        if (optionBuilder.isShowFullAnimation()) {
            // With animation, the grow step is posted 300 ms later. Without it, the layout is
            // applied now and the landscape turn is posted with no delay.
            handler.postDelayed(new EnterFullscreenRunnable(this), 300);
        } else {
            applyFullscreenLayout(player);
            resolveOrientation(0);
        }
    }

    /** Grows the player to the whole frame and gives it its full-screen buttons. */
    void applyFullscreenLayout(GSYVideoPlayer player) {
        // Precondition: the player is inside the full-screen FrameLayout and so carries
        // FrameLayout params. In any other parent this cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        player.setLayoutParams(layoutParams);
        player.setIfCurrentIsFullscreen(true);
        // The shrink icon is set only when the player names one; 0 is no resource id.
        if (player.getFullscreenButton() != null && player.getShrinkImageRes() != 0) {
            player.getFullscreenButton().setImageResource(player.getShrinkImageRes());
        }
        if (player.getBackButton() != null) {
            player.getBackButton().setVisibility(View.VISIBLE);
            // From now on the back button leaves full screen through ToggleClickListener.
            player.getBackButton().setOnClickListener(new ToggleClickListener(this));
        }
        // The orientation helper is enabled only when isLockLand is false.
        orientationUtils.setEnable(!optionBuilder.isLockLand());
        player.restartTimerTask();
        if (optionBuilder.getVideoAllCallBack() != null) {
            optionBuilder.getVideoAllCallBack().onEnterFullscreen(optionBuilder.getUrl(), optionBuilder.getVideoTitle(), player);
        }
    }

    /** Turns the screen to landscape after delay ms. */
    void resolveOrientation(int delay) {
        // Even with a delay of 0 the turn is posted, not run inline, so it runs after the current
        // layout pass.
        handler.postDelayed(new ResolveClickRunnable(this), delay);
    }

    /** Turns the screen back upright and shrinks the player back into its row. */
    void quitFullscreen() {
        // resolveByClick is called only when getIsLand() is nonzero; at 0 no rotation is
        // requested.
        if (orientationUtils.getIsLand() != 0) {
            orientationUtils.resolveByClick();
        }
        // optionBuilder is null-checked because quitFullscreen can be called directly. The
        // animated path posts ApplyLayoutRunnable; the plain path posts QuitFullscreenRunnable
        // through resetPlayer.
        if (optionBuilder != null && optionBuilder.isShowFullAnimation()) {
            handler.post(new ApplyLayoutRunnable(this, player));
        } else {
            resetPlayer();
        }
    }

    /** Puts the player back into its row and the screen as it was. */
    void resetPlayer() {
        // Posted to the main handler, so it runs after work already queued there, such as a
        // pending ResolveClickRunnable.
        handler.post(new QuitFullscreenRunnable(this));
    }

    /** Takes the full-screen frame off the activity. */
    void clearFullscreenState() {
        // Detaches the frame only if it is still attached, so a second call does nothing.
        if (backgroundView != null && backgroundView.getParent() instanceof ViewGroup) {
            ((ViewGroup) backgroundView.getParent()).removeView(backgroundView);
        }
    }

    /**
     * The options of the list's player; the play position says which row the address belongs to.
     */
    public static class VideoBuilder extends GSYVideoHelperBuilder {
        /**
         * -1 means no row, and startPlay then keeps the helper's current play position.
         */
        private int playPosition = -1;

        /**
         * The overrides return VideoBuilder so that setPlayPosition can be chained after
         * setVideoTitle or setUrl.
         */
        @Override
        public VideoBuilder setVideoTitle(String videoTitle) {
            super.setVideoTitle(videoTitle);
            return this;
        }

        @Override
        public VideoBuilder setUrl(String url) {
            super.setUrl(url);
            return this;
        }

        public VideoBuilder setPlayPosition(int playPosition) {
            this.playPosition = playPosition;
            return this;
        }
    }
}
