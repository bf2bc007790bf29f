/*
 * Puts the formatted cache size text, such as the one emitted by SettingCacheSizeSource, into the
 * clean-cache row's info view.
 */
package com.belvoro.player.fragment.usercenter;

import io.reactivex.functions.Consumer;

/**
 * 显示缓存大小文本
 */
class SettingCacheSizeConsumer implements Consumer<String> {
    final SettingFragment fragment;

    SettingCacheSizeConsumer(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void accept(String sizeText) throws Exception {
        this.fragment.linearCleanCache.infoView.setText(sizeText);
    }
}
