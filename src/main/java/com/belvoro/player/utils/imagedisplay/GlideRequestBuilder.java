/*
 * Returns Glide's request manager for a context, exactly as Glide.with does.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide's requests for a context.
 */
public class GlideRequestBuilder {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
