/*
 * Touch listener for the coupon list that hands the tapped coupon back to the screen's caller. It
 * packs the coupon and a true flag into a bundle, sets an OK result and closes the screen; long
 * presses do nothing.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.CouponsModel;

class CouponSelectAdapter extends GestureItemTouchListener {
  final RentCouponsActivity activity;
  
  CouponSelectAdapter(RentCouponsActivity paramRentCouponsActivity) {
    this.activity = paramRentCouponsActivity;
  }
  
  @Override
  public void onItemClick(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    // The position indexes the adapter's current data list, so it must line up with the rows on
    // screen.
    CouponsModel couponsModel = (CouponsModel)this.activity.adapter_i.getData().get(paramInt);
    Bundle bundle = new Bundle();
    bundle.putBoolean(this.activity.getString(R.string.intent_key_boolean), true);
    bundle.putParcelable(this.activity.getString(R.string.intent_key_id), couponsModel);
    Intent intent = new Intent();
    intent.putExtras(bundle);
    // -1 is Activity.RESULT_OK.
    this.activity.setResult(-1, intent);
    this.activity.finish();
  }
  
  @Override
  public void onItemLongClick(RecyclerView.ViewHolder paramViewHolder, int paramInt) {}
}
