// Stand-in of GSYVideoPlayer for this project (the library is not served): the one media engine all
// player views share. Nothing is decoded: preparing takes PREPARE_DELAY ms on the main looper, then
// the position advances with the main looper's clock (SystemClock.uptimeMillis, which Robolectric
// moves) while playing, and completion fires when it reaches the duration (StandInMedia). Events go
// to the player view that owns the engine (setListener).
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.HashMap;
import java.util.Map;

public class GSYVideoManager {

    public static final long PREPARE_DELAY = 200;

    private static GSYVideoManager videoManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;

    private String url;
    private Map<String, String> headers = new HashMap<>();
    private boolean looping;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private long basePosition;
    private long startedAt;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            if (!StandInMedia.canLoad(url)) {
                releaseMediaPlayer();
                if (listener != null) {
                    listener.onError(1, -1004);
                }
                return;
            }
            duration = StandInMedia.durationOf(url);
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (getCurrentPosition() < duration) {
                scheduleCompletion();
                return;
            }
            if (looping) {
                basePosition = 0;
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            playing = false;
            basePosition = duration;
            if (listener != null) {
                listener.onAutoCompletion();
            }
        }
    };

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops whatever plays and puts its player back to normal. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener owner = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (owner != null) {
            owner.onCompletion();
        }
    }

    /** Pauses the video that plays, through its player. */
    public static void onPause() {
        GSYMediaPlayerListener owner = instance().listener;
        if (owner != null) {
            owner.onVideoPause();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void prepare(String url, Map<String, String> headers, boolean looping) {
        releaseMediaPlayer();
        this.url = url;
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<String, String>();
        this.looping = looping;
        handler.postDelayed(prepareTask, PREPARE_DELAY);
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completionTask);
    }

    public void seekTo(long position) {
        if (!prepared) {
            return;
        }
        basePosition = Math.max(0, Math.min(position, duration));
        startedAt = SystemClock.uptimeMillis();
        if (playing) {
            scheduleCompletion();
        }
    }

    public long getCurrentPosition() {
        if (!prepared) {
            return 0;
        }
        if (!playing) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getUrl() {
        return url;
    }

    /** Request headers handed over with the address (kept; nothing is fetched). */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Drops the loaded video; the player that owned it is not told. */
    public void releaseMediaPlayer() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        prepared = false;
        playing = false;
        duration = 0;
        basePosition = 0;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        handler.postDelayed(completionTask, Math.max(0, duration - getCurrentPosition()));
    }
}
