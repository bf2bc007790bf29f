/*
 * Closes the coupon picker with a result saying no coupon is used: the caller receives RESULT_OK
 * and a false boolean under the intent key string.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvoro.player.R;

/**
 * "不使用": returns to the caller with RESULT_OK and a false coupon flag, so the price is asked
 * again without a coupon.
 */
class NotUseCouponClickListener implements View.OnClickListener {
    final RentCouponsActivity activity;

    NotUseCouponClickListener(RentCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The key is a string resource, so sender and reader must use the same resource.
        bundle.putBoolean(activity.getString(R.string.intent_key_boolean), false);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK, so the caller treats this as a real choice, not a cancel.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
