/*
 * Reports playback position on each tick of an RxJava timer stream; the tick value itself is not
 * read.
 */
package com.belvoro.player.activity;

import io.reactivex.functions.Consumer;

/**
 * 定时上报播放进度，播放器不存在或进度异常时跳过
 */
class ProgressTimerConsumer implements Consumer<Long> {

    final VideoPlayerActivity activity;

    ProgressTimerConsumer(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (activity.player.getCurrentPlayer() != null) {
            int position = activity.getCurrentPosition();
            int duration = activity.player.getDuration();
            // Reports only from 1000 ms up to the duration inclusive, so the first second and any
            // position past the duration are skipped.
            if (position >= 1000 && position <= duration) {
                activity.reportPlayProgress(position);
            }
        }
    }
}
