// Stand-in of GSYVideoPlayer for this project (the library is not served): playback events a screen
// receives from a player. url is the address set up, objects[0] the title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only five events here; the library's VideoAllCallBack declares many more, such as
 * onStartPrepared and onClickStartIcon.
 */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
