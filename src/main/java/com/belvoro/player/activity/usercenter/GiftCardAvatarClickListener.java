/*
 * Reloads the code image into imgCode on each tap, skipping both Glide's memory cache and its disk
 * cache.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

class GiftCardAvatarClickListener implements View.OnClickListener {
    final GiftCardExchangeUserActivity giftCardActivity;

    GiftCardAvatarClickListener(GiftCardExchangeUserActivity giftCardActivity) {
        this.giftCardActivity = giftCardActivity;
    }

    @Override
    public void onClick(View v) {
        // GiftCardGlideKeyUpdater puts the current time into the cache key, so each load differs
        // from the last and is fetched again, with the placeholder shown meanwhile.
        ImageLoader.load(giftCardActivity.imageCodeUrl, giftCardActivity.activity)
                .placeholder(R.drawable.bg_white_gray_selector)
                .signature(new GiftCardGlideKeyUpdater(giftCardActivity))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(giftCardActivity.imgCode);
    }
}
