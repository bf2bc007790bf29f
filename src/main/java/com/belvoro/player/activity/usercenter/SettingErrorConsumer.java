/*
 * Error handler for a settings stream; accept ignores the throwable it receives, so an error
 * brings no message and no change of state.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

class SettingErrorConsumer implements Consumer<Throwable> {
    final SettingActivity activity;

    SettingErrorConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
