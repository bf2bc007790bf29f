/*
 * Lets the Boxing picker draw thumbnails of local files through Glide, centre-cropped to fill the
 * view.
 */
package com.belvoro.player.utils.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Shows the image picker's thumbnails through Glide.
 */
public class BoxingImageLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        RequestOptions options = new RequestOptions().centerCrop();
        // A size is forced only when both sides are positive; otherwise Glide sizes the image from
        // the view itself.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(img.getContext()).load(new File(absPath)).apply(options).into(img);
    }
}
