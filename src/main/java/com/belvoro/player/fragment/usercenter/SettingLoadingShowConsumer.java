/*
 * For each value it receives, deletes the app's external cache through CleanUtils. The Boolean
 * value itself is ignored.
 */
package com.belvoro.player.fragment.usercenter;

import io.reactivex.functions.Consumer;

class SettingLoadingShowConsumer implements Consumer<Boolean> {
    final SettingFragment fragment;

    SettingLoadingShowConsumer(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void accept(Boolean bool) throws Exception {
        com.blankj.utilcode.util.CleanUtils.cleanExternalCache();
    }
}
