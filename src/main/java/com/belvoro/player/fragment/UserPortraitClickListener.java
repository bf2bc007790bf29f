/*
 * Debounced click listener, built with UserCenterFragment_ViewBinding and its fragment, that
 * forwards each click on the bound view to the fragment's onImgPortraitClicked().
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPortraitClickListener extends DebouncingOnClickListener {
  final UserCenterFragment_ViewBinding binding;

  final UserCenterFragment owner;

  UserPortraitClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onImgPortraitClicked();
  }
}
