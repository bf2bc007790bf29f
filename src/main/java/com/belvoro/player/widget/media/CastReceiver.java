/*
 * Broadcast receiver that copies playback state reported by the cast link into the player while a
 * cast is active. Each of four actions sets a distinct state code on the cling control and updates
 * the status text. The playing and paused actions also swap the play/pause image.
 */
package com.belvoro.player.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvoro.player.R;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.LogUtil;

class CastReceiver extends BroadcastReceiver {
    final CustomerPlayer player;

    CastReceiver(CustomerPlayer hostPlayer) {
        this.player = hostPlayer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents that arrive while no cast is active are dropped unread.
        if (this.player.isCasting) {
            String action = intent.getAction();
            LogUtil.d("Receive playback intent:" + action);
            if ("com.belvoro.link.action.playing".equals(action)) {
                CustomerPlayer customerPlayer = this.player;
                customerPlayer.clingControl.setCurrentState(1);
                KeyboardUtils.setText(customerPlayer.castStatusText, "正在播放中...");
                // castStarted is cleared after scheduling, so CastPlayingTask is posted, two
                // seconds later, once for each time castStarted is set.
                if (customerPlayer.castStarted) {
                    customerPlayer.postDelayed(new CastPlayingTask(this), 2000);
                    customerPlayer.castStarted = false;
                }
                KeyboardUtils.setImageResource(customerPlayer.castStartImage, R.mipmap.ic_video_pause);
            } else if ("com.belvoro.link.action.paused_playback".equals(action)) {
                CustomerPlayer customerPlayer = this.player;
                customerPlayer.clingControl.setCurrentState(2);
                KeyboardUtils.setText(customerPlayer.castStatusText, "暂停播放...");
                KeyboardUtils.setImageResource(customerPlayer.castStartImage, R.mipmap.ic_video_player);
            } else if ("com.belvoro.link.action.stopped".equals(action)) {
                CustomerPlayer customerPlayer = this.player;
                // The stopped and transitioning actions leave the button image unchanged.
                customerPlayer.clingControl.setCurrentState(3);
                KeyboardUtils.setText(customerPlayer.castStatusText, "停止播放...");
            } else if ("com.belvoro.link.action.transitioning".equals(action)) {
                CustomerPlayer customerPlayer = this.player;
                customerPlayer.clingControl.setCurrentState(4);
                KeyboardUtils.setText(customerPlayer.castStatusText, "缓冲...");
            }
        }
    }
}
