/*
 * A Glide model loader that turns an ImageUrlModel into a URL asking for the image cropped to the
 * target size. It then leaves the actual stream fetch to the wrapped GlideUrl-to-InputStream
 * loader. Glide builds instances through the factory, which gets that inner loader from the
 * multi-model factory and uses no model cache.
 */
package com.belvoro.player.utils.imagedisplay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class CropUrlModelLoader extends BaseGlideUrlLoader<ImageUrlModel> {

    protected CropUrlModelLoader( ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    protected CropUrlModelLoader( ModelLoader<GlideUrl, InputStream> concreteLoader, @Nullable ModelCache<ImageUrlModel, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }

    @Override
    protected String getUrl(ImageUrlModel model, int width, int height, Options options) {
        // Appends the crop directive with the requested size. For example, url a/b.jpg with a 200
        // by 100 target gives a/b.jpg?imageMogr2/crop/200x100.
        return model.url + "?imageMogr2/crop/" + width + "x" + height;
    }

    @Override
    public boolean handles( ImageUrlModel model) {
        // Claims every ImageUrlModel, so once registered this loader serves all of them.
        return true;
    }

    /**
     * The default factory for {@link CropUrlModelLoader}s.
     */
    public static final class CropUrlLoaderFactory implements ModelLoaderFactory<ImageUrlModel, InputStream> {

        @Override
        @NonNull
        public ModelLoader<ImageUrlModel, InputStream> build( MultiModelLoaderFactory multiFactory) {
            return new CropUrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
