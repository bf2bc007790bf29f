// Stand-in of GSYVideoPlayer for this project (the library is not served): plays a list's videos in
// one shared player. Each bound row hands its container (addVideoPlayer); the row at the play
// position and tag holds the player, the others their cover. startPlay sets the player up from the
// builder's options and starts it in the playing row's container.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoHelper {

    protected Context mContext;
    private final StandardGSYVideoPlayer mVideoPlayer;
    private GSYVideoHelperBuilder mBuilder;
    private int mPlayPosition = -1;
    private String mPlayTag = "";
    private final SparseArray<ViewGroup> mContainers = new SparseArray<>();
    private final SparseArray<View> mPlayButtons = new SparseArray<>();

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        mContext = context;
        mVideoPlayer = player;
    }

    public void init(GSYVideoHelperBuilder builder) {
        mBuilder = builder;
    }

    public GSYVideoHelperBuilder getBuilder() {
        return mBuilder;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPositionAndTag(int playPosition, String playTag) {
        mPlayPosition = playPosition;
        mPlayTag = playTag;
    }

    /**
     * Called on every bind of a row. The playing row gets the player into its container, the
     * others their cover (and their play button shown).
     */
    public void addVideoPlayer(int position, View coverView, String playTag, ViewGroup container, View playBtn) {
        for (int i = mContainers.size() - 1; i >= 0; i--) {
            if (mContainers.valueAt(i) == container && mContainers.keyAt(i) != position) {
                mPlayButtons.remove(mContainers.keyAt(i));
                mContainers.removeAt(i);
            }
        }
        mContainers.put(position, container);
        if (playBtn != null) {
            mPlayButtons.put(position, playBtn);
        }
        boolean playing = position == mPlayPosition && playTag != null && playTag.equals(mPlayTag);
        if (playing) {
            attach(mVideoPlayer, container);
            if (playBtn != null) {
                playBtn.setVisibility(View.GONE);
            }
        } else {
            if (mVideoPlayer.getParent() == container) {
                container.removeView(mVideoPlayer);
            }
            if (coverView != null) {
                attach(coverView, container);
            }
            if (playBtn != null) {
                playBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void attach(View view, ViewGroup container) {
        if (view.getParent() == container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts the builder's video in the row at the play position; a row not bound yet takes the
     * playing player when it binds (addVideoPlayer).
     */
    public void startPlay() {
        if (mPlayPosition == -1 || mBuilder == null) {
            return;
        }
        ViewGroup container = mContainers.get(mPlayPosition);
        if (container != null) {
            attach(mVideoPlayer, container);
            View playBtn = mPlayButtons.get(mPlayPosition);
            if (playBtn != null) {
                playBtn.setVisibility(View.GONE);
            }
        }
        // startPlay passes only looping, lock-full, the callback, the address, the cache flag and
        // the title to the player. The full-screen options (hide action bar, status bar and keys,
        // auto full by size, full animation, landscape lock) are kept in the builder, but nothing
        // in this stub reads them. The library uses them when its list player switches to full
        // screen, and this stub has no full-screen mode.
        mVideoPlayer.setLooping(mBuilder.isLooping());
        mVideoPlayer.setNeedLockFull(mBuilder.isNeedLockFull());
        mVideoPlayer.setVideoAllCallBack(mBuilder.getVideoAllCallBack());
        mVideoPlayer.setUp(mBuilder.getUrl(), mBuilder.isCacheWithPlay(), mBuilder.getVideoTitle());
        mVideoPlayer.startPlayLogic();
    }

    /** Stops the video and forgets the play position. */
    public void release() {
        mVideoPlayer.release();
        if (mVideoPlayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mVideoPlayer.getParent()).removeView(mVideoPlayer);
        }
        mPlayPosition = -1;
        mPlayTag = "";
    }

    /** The options of the list's player. */
    public static class GSYVideoHelperBuilder {
        private boolean hideActionBar;
        private boolean hideStatusBar;
        private boolean hideKey = true;
        private boolean needLockFull;
        private boolean cacheWithPlay;
        private boolean autoFullWithSize;
        private boolean showFullAnimation = true;
        private boolean lockLand;
        private boolean looping;
        private String url;
        private String videoTitle;
        private VideoAllCallBack videoAllCallBack;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            this.hideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideKey(boolean hideKey) {
            this.hideKey = hideKey;
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean needLockFull) {
            this.needLockFull = needLockFull;
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cacheWithPlay) {
            this.cacheWithPlay = cacheWithPlay;
            return this;
        }

        public GSYVideoHelperBuilder setAutoFullWithSize(boolean autoFullWithSize) {
            this.autoFullWithSize = autoFullWithSize;
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean showFullAnimation) {
            this.showFullAnimation = showFullAnimation;
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean lockLand) {
            this.lockLand = lockLand;
            return this;
        }

        public GSYVideoHelperBuilder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
            this.videoAllCallBack = videoAllCallBack;
            return this;
        }

        public boolean isHideActionBar() {
            return hideActionBar;
        }

        public boolean isHideStatusBar() {
            return hideStatusBar;
        }

        public boolean isHideKey() {
            return hideKey;
        }

        public boolean isNeedLockFull() {
            return needLockFull;
        }

        public boolean isCacheWithPlay() {
            return cacheWithPlay;
        }

        public boolean isAutoFullWithSize() {
            return autoFullWithSize;
        }

        public boolean isShowFullAnimation() {
            return showFullAnimation;
        }

        public boolean isLockLand() {
            return lockLand;
        }

        public boolean isLooping() {
            return looping;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public VideoAllCallBack getVideoAllCallBack() {
            return videoAllCallBack;
        }
    }
}
