/*
 * Click handler for the cache screen's top download bar that forwards each click to
 * onRlTopClicked. DebouncingOnClickListener drops clicks that arrive right after one was handled.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheRlTopListener extends DebouncingOnClickListener {
  final MineCacheFragment_ViewBinding binding;
  final MineCacheFragment fragment;

  MineCacheRlTopListener(MineCacheFragment_ViewBinding binding, MineCacheFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlTopClicked();
  }
}
