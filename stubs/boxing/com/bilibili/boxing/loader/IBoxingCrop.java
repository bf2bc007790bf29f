/*
 * Stand-in of the image picker's crop contract (com.bilibili.boxing) for this project: the app
 * registers its cropper through BoxingCrop.init. BoxingCrop.copyToDestination is the plain "crop"
 * the stand-in does itself: it copies the image to the requested output.
 */
package com.bilibili.boxing.loader;

import android.content.Context;
import android.net.Uri;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {

    /**
     * Crops the image at sourcePath into cropOption.getDestination(); returns the Uri of the
     * output, or null when it failed.
     */
    Uri onCrop(Context context, BoxingCropOption cropOption, String sourcePath);
}
