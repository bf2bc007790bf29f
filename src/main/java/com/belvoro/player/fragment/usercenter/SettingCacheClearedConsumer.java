/*
 * Reacts to a finished cache clear by showing a confirmation and blanking the size text in the
 * clean-cache row.
 */
package com.belvoro.player.fragment.usercenter;

import io.reactivex.functions.Consumer;

/**
 * 消费缓存清理事件
 */
class SettingCacheClearedConsumer implements Consumer<Boolean> {
    final SettingFragment fragment;

    SettingCacheClearedConsumer(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void accept(Boolean bool) throws Exception {
        this.fragment.showMessage("清除缓存成功");
        this.fragment.linearCleanCache.infoView.setText("");
    }
}
