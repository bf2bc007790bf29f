/*
 * Mutable holder with no constructor logic; which kind of slot an instance is depends only on
 * which of its three strings are set.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

/**
 * A photo slot of the photo picker grid: a local picked image (path and media id) or an image
 * already on the server (url). An instance with neither is the "add" slot.
 */
public class AddPhoto {

    /**
     * A non-empty path makes isNetPic false even if a url is also set.
     */
    private String imagePath;
    private String imageId;
    private String imageUrl;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * True for an image shown from its url rather than from a local file.
     */
    public boolean isNetPic() {
        // Example: a null path with a set url gives true; a set path gives false whatever the url
        // holds; both empty gives false, as for the add slot.
        return TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(imageUrl);
    }
}
