/*
 * Click listener that holds the refund-deposit activity; its click handler takes no action.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RefundDepositClickListener implements View.OnClickListener {
  final RefundDepositActivity activity;
  
  RefundDepositClickListener(RefundDepositActivity paramRefundDepositActivity) {
    this.activity = paramRefundDepositActivity;
  }
  
  @Override
  public void onClick(View paramView) {}
}
