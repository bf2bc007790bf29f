/*
 * Debounced click binding that forwards a tap on the choose-season control to the activity's
 * onChooseSeasonClick. DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseSeasonClickListener extends DebouncingOnClickListener {

    final VideoPlayerActivity_ViewBinding binding;
    final VideoPlayerActivity activity;

    ChooseSeasonClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onChooseSeasonClick();
    }
}
