// Stand-in of GSYVideoPlayer for this project (the library is not served): what the media engine
// (GSYVideoManager) reports to the player view that currently owns it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Fewer events than the library's listener, which also reports buffering, seeks, info and video
 * size.
 */
public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** Another player took the engine over, or every video was released. */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();
}
