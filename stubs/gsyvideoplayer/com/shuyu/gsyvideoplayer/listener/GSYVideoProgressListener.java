// Stand-in of GSYVideoPlayer for this project (the library is not served): progress ticks while a
// video plays (every 300 ms of play time). progress and secProgress are 0..100, currentPosition and
// duration milliseconds.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
