/*
 * Debounced click listener, built with UserCenterFragment_ViewBinding and its fragment, that
 * forwards each click on the bound view to onRlTopClicked().
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserTopClickListener extends DebouncingOnClickListener {
  final UserCenterFragment_ViewBinding binding;

  final UserCenterFragment owner;

  UserTopClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onRlTopClicked();
  }
}
