/*
 * Click listener whose doClick calls InitActivity.onViewClicked; DebouncingOnClickListener keeps
 * rapid repeated taps from each reaching that call.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InitViewClickListener extends DebouncingOnClickListener {
  final InitActivity_ViewBinding binding;
  final InitActivity activity;

  InitViewClickListener(final InitActivity_ViewBinding binding,final InitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
