package com.belvoro.player.fragment;

import android.view.View;

/**
 * Toggles cache playback: pauses when the adapter is playing and plays otherwise.
 */
class CacheTaskPlayClickListener implements View.OnClickListener {
  final CacheTaskFragment fragment;

  CacheTaskPlayClickListener(CacheTaskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.adapter.isPlaying()) {
      fragment.adapter.pause();
    } else {
      fragment.adapter.play();
    }
  }
}
