package com.belvoro.player.fragment;

import android.view.View;

/**
 * Select-all of the download list: clears the selection when every row is selected, otherwise
 * selects every row.
 */
class CacheTaskPlayClickListener implements View.OnClickListener {
  final CacheTaskFragment fragment;

  CacheTaskPlayClickListener(CacheTaskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.adapter.isAllSelected()) {
      fragment.adapter.cancelSelection();
    } else {
      fragment.adapter.selectAll();
    }
  }
}
