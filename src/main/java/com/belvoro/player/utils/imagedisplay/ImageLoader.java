/*
 * Every display method starts from load, which begins a Glide request for the URL tied to the
 * context. Each then adds its transformation before targeting the view. load does not call
 * getImageUrl, so a caller must resolve a host-less server path with getImageUrl before passing it
 * in.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belvoro.player.config.UrlConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads the app's images (covers, banners, avatars) into image views through Glide.
 */
public class ImageLoader {

    /**
     * The Glide request for the image, for callers that add their own options.
     */
    public static RequestBuilder<Drawable> load(String url, Context context) {
        return Glide.with(context).load(url);
    }

    public static void display(String url, ImageView imageView, Context context) {
        load(url, context).into(imageView);
    }

    /**
     * Cropped to fill the view, with corners rounded by radiusDp.
     */
    public static void displayRounded(String url, ImageView imageView, Context context, int radiusDp) {
        // Converts dp to pixels, rounding half up. For example, 8 dp at density 2.75 gives
        // (int)(22 + 0.5) = 22 px. At least 1 px is kept, because Glide's RoundedCorners accepts
        // only a positive radius, so a radius of 0 still rounds by 1 px.
        int radiusPx = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f));
        // CenterCrop runs first, so the corners are cut from the image as it fills the view rather
        // than from the uncropped picture.
        load(url, context).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radiusPx))).into(imageView);
    }

    /**
     * Cropped to a circle.
     */
    public static void displayAvatar(String url, ImageView imageView, Context context) {
        load(url, context).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A path the server gives without host is taken from the file host; full URLs and local
     * files stay as they are.
     */
    public static String getImageUrl(String url) {
        // For example, "cover/1.jpg" gets the file host put in front, while a value containing
        // "://" or one starting with "/" comes back unchanged. Null and empty values are also
        // returned as given.
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return UrlConfig.getFileUrl() + url;
    }
}
