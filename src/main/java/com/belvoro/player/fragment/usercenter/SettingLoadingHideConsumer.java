/*
 * For each value it receives, deletes the app's internal cache through CleanUtils. The Boolean
 * value itself is ignored.
 */
package com.belvoro.player.fragment.usercenter;

import io.reactivex.functions.Consumer;

class SettingLoadingHideConsumer implements Consumer<Boolean> {
    final SettingFragment fragment;

    SettingLoadingHideConsumer(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void accept(Boolean bool) throws Exception {
        com.blankj.utilcode.util.CleanUtils.cleanInternalCache();
    }
}
