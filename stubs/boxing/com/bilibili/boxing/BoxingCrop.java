/*
 * Stand-in of the image picker's crop registry (com.bilibili.boxing) for this project: holds the
 * app's IBoxingCrop. No crop screen is served here, so the crop is a plain one: the image is
 * copied to the requested output (copyToDestination), which is also what happens without a cropper.
 */
package com.bilibili.boxing;

import android.content.Context;
import android.net.Uri;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BoxingCrop {

    private static final BoxingCrop INSTANCE = new BoxingCrop();

    private IBoxingCrop crop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        this.crop = crop;
    }

    /** Crops through the registered cropper, or copies when there is none. */
    public Uri onCrop(Context context, BoxingCropOption cropOption, String sourcePath) {
        if (crop != null) {
            return crop.onCrop(context, cropOption, sourcePath);
        }
        return copyToDestination(cropOption, sourcePath);
    }

    /** Copies the image to cropOption.getDestination() (a file Uri); returns it, or null on failure. */
    public static Uri copyToDestination(BoxingCropOption cropOption, String sourcePath) {
        Uri destination = cropOption.getDestination();
        if (destination == null || destination.getPath() == null || sourcePath == null) {
            return null;
        }
        File out = new File(destination.getPath());
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(sourcePath); OutputStream os = new FileOutputStream(out)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(out);
    }
}
