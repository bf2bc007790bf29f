package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

class ScrollPlayRunnable implements Runnable {
    final InsightFragment fragment;

    ScrollPlayRunnable(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Acts only once scrolling has stopped. A run during a drag or fling does nothing.
        if (fragment.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Plays and rebinds the item come to rest only when this screen owns the player tag and
            // a play position is set.
            if ("InsightFragment".equals(fragment.player.getPlayTag())
                    && -1 != fragment.player.getPlayPosition()) {
                fragment.adapter.playPrevue(fragment.adapter.getCurrentPosition());
                fragment.bindCurrent(fragment.adapter.getCurrentPosition());
            }
            // Pauses the video when the current item differs from the playing position.
            if (fragment.adapter.getCurrentPosition() != fragment.player.getPlayPosition()) {
                fragment.player.getPlayer().onVideoPause();
            }
        }
    }
}
