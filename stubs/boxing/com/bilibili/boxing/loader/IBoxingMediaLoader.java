/*
 * Stand-in of the image picker's thumbnail loader contract (com.bilibili.boxing) for this project:
 * the app registers its image loader through BoxingMediaLoader.init.
 */
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {

    /** Shows the image file at absPath, scaled to about width x height, in the view. */
    void displayThumbnail(ImageView img, String absPath, int width, int height);
}
