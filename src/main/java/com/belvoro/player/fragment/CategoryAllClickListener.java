/*
 * Sends a debounced tap on the all-categories control of the category home screen to
 * CategoryHomeFragment.onAllCategoryClicked.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class drops rapid repeat taps before onAllCategoryClicked runs.
 */
class CategoryAllClickListener extends DebouncingOnClickListener {
  /**
   * This is kept together with the owner, but doClick uses only the owner.
   */
  final CategoryHomeFragment_ViewBinding binding;

  final CategoryHomeFragment owner;

  CategoryAllClickListener(CategoryHomeFragment_ViewBinding binding, CategoryHomeFragment owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void doClick(View view) {
    owner.onAllCategoryClicked();
  }
}
