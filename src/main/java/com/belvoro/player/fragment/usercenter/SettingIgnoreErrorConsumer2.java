/*
 * Error handler that accepts any Throwable and does nothing. Supplying it means a stream error is
 * swallowed instead of reaching RxJava's global error handler.
 */
package com.belvoro.player.fragment.usercenter;

import io.reactivex.functions.Consumer;

/**
 * 忽略异常
 */
class SettingIgnoreErrorConsumer2 implements Consumer<Throwable> {
    final SettingFragment fragment;

    SettingIgnoreErrorConsumer2(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
