/*
 * Confirm button of the delete dialog: it reaches the fragment through the owning click listener
 * and deletes the selected rows, whatever button index is passed.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;

class CacheDeleteConfirmListener implements DialogInterface.OnClickListener {
  final CacheDeleteClickListener owner;

  CacheDeleteConfirmListener(CacheDeleteClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    owner.fragment.deleteSelected();
  }
}
