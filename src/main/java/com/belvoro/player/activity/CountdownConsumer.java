/*
 * Handles each tick of InitActivity's splash countdown, and shows the skip label only when a local
 * splash image was loaded.
 */
package com.belvoro.player.activity;

import android.view.View;

import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {
    final InitActivity activity;

    CountdownConsumer(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        com.blankj.utilcode.util.LogUtils.d(new Object[]{aLong});
        if (activity.hasLocalSplash) {
            activity.txtSkip.setVisibility(View.VISIBLE);
            // The subtraction happens before the concatenation, so ticks 0 to 4 give labels
            // counting down from 4 to 0, followed by the skip text.
            activity.txtSkip.setText(4 - aLong + " 跳过");
        }
    }
}
