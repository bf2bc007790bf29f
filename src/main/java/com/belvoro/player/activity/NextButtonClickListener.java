/*
 * Forwards a tap to UserMovieTypeActivity.onBtnNextClicked. DebouncingOnClickListener drops
 * further taps until the current one has been handled, so a quick double tap reaches the handler
 * once.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextButtonClickListener extends DebouncingOnClickListener {
  final UserMovieTypeActivity_ViewBinding viewBinding;

  final UserMovieTypeActivity activity;

  NextButtonClickListener(UserMovieTypeActivity_ViewBinding viewBinding,
      UserMovieTypeActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnNextClicked();
  }
}
