/*
 * Glide key that writes the current time in milliseconds, as decimal text bytes, into the disk
 * cache key digest, so keys change every millisecond.
 */
package com.belvoro.player.activity.usercenter;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

class GlideCacheKeyUpdater implements Key {
    final GiftCardAvatarClickListener giftCardListener;

    GlideCacheKeyUpdater(GiftCardAvatarClickListener giftCardListener) {
        this.giftCardListener = giftCardListener;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(String.valueOf(System.currentTimeMillis()).getBytes());
    }

}
