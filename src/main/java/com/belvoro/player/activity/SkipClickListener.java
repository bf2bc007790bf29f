package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on skip to the activity; the binding reference is unused.
 */
class SkipClickListener extends DebouncingOnClickListener {
  final UserMovieTypeActivity_ViewBinding viewBinding;

  final UserMovieTypeActivity activity;

  SkipClickListener(UserMovieTypeActivity_ViewBinding viewBinding,
      UserMovieTypeActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTxtSkipClicked();
  }
}
