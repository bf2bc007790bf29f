/*
 * Sets the picture and text of a coupon tab's empty page when that view is created, and makes its
 * retry call CouponsFragment.loadCoupons again.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

/**
 * Empty state of a coupon tab; retry loads the coupons again.
 */
class CouponsEmptyAdapter extends EmptyStateCallback {
    final CouponsFragment fragment;

    CouponsEmptyAdapter(CouponsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyViewCreated(View view) {
        // Both views are looked up inside the state page's own layout, so that layout must contain
        // img_empty and txt_empty_tip.
        ImageView imageView = view.findViewById(R.id.img_empty);
        TextView textView = view.findViewById(R.id.txt_empty_tip);
        imageView.setImageResource(R.mipmap.blank_card);
        textView.setText("暂时没有优惠券");
    }

    @Override
    public void onReloadClick(View view) {
        fragment.loadCoupons();
    }
}
