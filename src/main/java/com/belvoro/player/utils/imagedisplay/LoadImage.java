/*
 * Offers loadRoundImage as another name for ImageLoader.displayRounded, with the same dp radius
 * and centre crop.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.Context;
import android.widget.ImageView;

/**
 * Rounded image loading, as ImageLoader does it.
 */
public class LoadImage {

    public static void loadRoundImage(String url, ImageView imageView, Context context, int radiusDp) {
        ImageLoader.displayRounded(url, imageView, context, radiusDp);
    }
}
