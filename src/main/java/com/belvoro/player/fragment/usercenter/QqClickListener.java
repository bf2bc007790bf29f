/*
 * Debounced click listener that calls the fragment's onLinearQqClicked on each accepted tap,
 * keeping the binding and fragment it was built with.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqClickListener extends DebouncingOnClickListener {
  final UserInfoFragment_ViewBinding binding;
  final UserInfoFragment fragment;

  QqClickListener(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onLinearQqClicked();
  }
}
