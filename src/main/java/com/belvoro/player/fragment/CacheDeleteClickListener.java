/*
 * Delete button of the cache task list. With no selected rows it does nothing. Otherwise it shows
 * a confirmation dialog whose message is formatted with the selected count. Confirming hands off
 * to CacheDeleteConfirmListener, and the cancel button has no listener of its own.
 */
package com.belvoro.player.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.widget.CommonDialogBuilder;

import java.util.Locale;

class CacheDeleteClickListener implements View.OnClickListener {
  final CacheTaskFragment fragment;

  CacheDeleteClickListener(CacheTaskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    int count = fragment.adapter.countSelected();
    if (count > 0) {
      new CommonDialogBuilder(fragment.context)
          .setTitle(fragment.getString(R.string.delete_confirm_title))
          .setMessage(String.format(Locale.getDefault(), fragment.getString(R.string.delete_count_msg),
              count))
          .setCancelListener((DialogInterface.OnClickListener) null)
          .setConfirmButtonRes(R.string.delete, new CacheDeleteConfirmListener(this))
          .show();
    }
  }
}
