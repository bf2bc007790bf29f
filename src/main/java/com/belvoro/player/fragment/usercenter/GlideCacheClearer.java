package com.belvoro.player.fragment.usercenter;

class GlideCacheClearer implements io.reactivex.D<Boolean> {
    final SettingFragment fragment;

    GlideCacheClearer(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(io.reactivex.C<Boolean> emitter) throws Exception {
        // Clears the Glide cache, then emits true once and completes.
        com.bumptech.glide.f_2.a(fragment.context).a();
        emitter.onNext(true);
        emitter.onComplete();
    }
}
