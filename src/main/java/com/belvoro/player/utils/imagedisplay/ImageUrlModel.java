/*
 * Wraps an image URL so that Glide treats two models as the same exactly when their URL text
 * matches.
 */
package com.belvoro.player.utils.imagedisplay;

/**
 * An image URL as a Glide model for CropUrlModelLoader; equal URLs are the same model, so they
 * share cache entries.
 */
public class ImageUrlModel {

    /**
     * equals and hashCode read this field on every call, so a model changed after it is used as a
     * key no longer matches its earlier hash.
     */
    public String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageUrlModel)) {
            return false;
        }
        String other = ((ImageUrlModel) o).url;
        // Two null URLs count as equal, which matches hashCode giving 0 for both.
        return url == null ? other == null : url.equals(other);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
