/*
 * Debounced click binding that forwards a tap on the settings image to the activity's
 * onImgSettingClick. The butterknife base class filters out quick repeat taps.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgSettingClickListener extends DebouncingOnClickListener {

    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    ImgSettingClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onImgSettingClick();
    }
}
