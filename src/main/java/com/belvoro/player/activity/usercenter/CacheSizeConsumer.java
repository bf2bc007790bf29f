/*
 * Takes the cache size text emitted by an RxJava stream and shows it unchanged in the settings
 * screen's clean-cache row.
 */
package com.belvoro.player.activity.usercenter;

import io.reactivex.functions.Consumer;

class CacheSizeConsumer implements Consumer<String> {
    final SettingActivity activity;

    CacheSizeConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String totalSize) throws Exception {
        this.activity.linearCleanCache.infoView.setText(totalSize);
    }
}
