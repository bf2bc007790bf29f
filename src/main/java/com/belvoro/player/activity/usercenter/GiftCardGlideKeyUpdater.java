/*
 * Glide signature key for the gift card code image; it feeds the current time into the cache key,
 * so each load gets a fresh key.
 */
package com.belvoro.player.activity.usercenter;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

class GiftCardGlideKeyUpdater implements Key {
    final GiftCardExchangeUserActivity giftCardActivity;

    GiftCardGlideKeyUpdater(GiftCardExchangeUserActivity giftCardActivity) {
        this.giftCardActivity = giftCardActivity;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(String.valueOf(System.currentTimeMillis()).getBytes());
    }
}
