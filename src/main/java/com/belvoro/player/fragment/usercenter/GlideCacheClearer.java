/*
 * Observable source that clears Glide's disk cache for the settings fragment's context, then emits
 * true once and completes.
 */
package com.belvoro.player.fragment.usercenter;

class GlideCacheClearer implements io.reactivex.ObservableOnSubscribe<Boolean> {
    final SettingFragment fragment;

    GlideCacheClearer(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
        // Glide requires this call off the main thread, so the Observable must be subscribed on a
        // background scheduler.
        com.bumptech.glide.Glide.get(fragment.context).clearDiskCache();
        emitter.onNext(true);
        emitter.onComplete();
    }
}
