/*
 * Converts each position answer to milliseconds and saves it for CastExitClickListener to resume
 * from. It also moves the cast seek bar and time label and forwards the raw PositionInfo. Failures
 * are only logged, which leaves the last saved position in place.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.player.utils.KeyboardUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import org.fourthline.cling.support.model.PositionInfo;

/**
 * The renderer's position: shown on the cast bar (on the local video's 0..100 scale) and kept as
 * the point the phone resumes at when casting ends; the cast listener hears it too.
 */
class CastPositionCallback implements ControlCallback<PositionInfo> {
    final CustomerPlayer player;

    CastPositionCallback(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void success(PositionInfo positionInfo) {
        // The cast applies to the seconds before the multiplication, so the result is whole
        // seconds in milliseconds: 90 s gives 90000.
        int position = (int) positionInfo.getTrackElapsedSeconds() * 1000;
        int duration = player.getDuration();
        player.pendingSeek = position;
        if (player.castSeekBar != null && duration > 0) {
            // Long arithmetic keeps position * 100 from overflowing int; 90000 of 180000 ms shows
            // 50. A zero duration skips the bar rather than dividing by zero.
            player.castSeekBar.setProgress((int) (position * 100L / duration));
        }
        KeyboardUtils.setText(player.castCurrentText, CommonUtil.stringForTime(position));
        if (player.playerListener != null) {
            player.playerListener.onCastPositionChanged(positionInfo);
        }
    }

    @Override
    public void fail(String message) {
        Debuger.printfWarning(message);
    }
}
