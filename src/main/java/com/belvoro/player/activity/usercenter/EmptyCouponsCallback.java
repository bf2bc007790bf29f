/*
 * Empty-state callback for the coupon screen. It fills the empty view with the blank-card image
 * and a fixed tip. A reload tap asks the activity to load the coupons again.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class EmptyCouponsCallback extends EmptyStateCallback {
  final RentCouponsActivity activity;
  
  EmptyCouponsCallback(RentCouponsActivity paramRentCouponsActivity) {
    this.activity = paramRentCouponsActivity;
  }
  
  @Override
  public void onEmptyViewCreated(View paramView) {
    // Both views are looked up inside the inflated empty layout, so that layout must contain these
    // two ids.
    ImageView imageView = (ImageView)paramView.findViewById(R.id.img_empty);
    TextView textView = (TextView)paramView.findViewById(R.id.txt_empty_tip);
    imageView.setImageResource(R.mipmap.blank_card);
    textView.setText("暂时没有可用优惠券");
  }
  
  @Override
  public void onReloadClick(View paramView) {
    this.activity.loadCoupons();
  }
}
