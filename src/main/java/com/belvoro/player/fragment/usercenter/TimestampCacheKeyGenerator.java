/*
 * Glide cache key whose digest input is the current time in milliseconds. Keys computed in
 * different milliseconds therefore differ, so an earlier cached entry is not matched again.
 */
package com.belvoro.player.fragment.usercenter;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * 用当前时间戳生成缓存Key
 */
class TimestampCacheKeyGenerator implements Key {
    final GiftCardExchangeUserFragment fragment;

    TimestampCacheKeyGenerator(GiftCardExchangeUserFragment giftCardExchangeUserFragment) {
        this.fragment = giftCardExchangeUserFragment;
    }

    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {
        // The time is read at the moment Glide asks for the key, not when the object is created.
        messageDigest.update(String.valueOf(System.currentTimeMillis()).getBytes());
    }
}
