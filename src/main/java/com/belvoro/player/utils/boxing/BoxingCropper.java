/*
 * Does the Boxing picker's crop step without a crop screen. onCrop decodes the picked file and
 * finds the largest centred rectangle of the requested proportion. It writes that region as a JPEG
 * at quality 90 to the destination path. It returns null when there is no destination, the file
 * cannot be decoded, or the file cannot be opened or closed, and otherwise a file URI of the
 * written image.
 */
package com.belvoro.player.utils.boxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picked image around its centre to the option's aspect ratio (the whole image when none
 * is set) and saves it as a JPEG at the option's destination.
 */
public class BoxingCropper implements IBoxingCrop {

    @Override
    public Uri onCrop(Context context, BoxingCropOption cropOption, String sourcePath) {
        Uri destination = cropOption.getDestination();
        // A destination without a path leaves nowhere to write, so the crop is given up before any
        // decoding.
        if (destination == null || destination.getPath() == null) {
            return null;
        }
        Bitmap source = BitmapFactory.decodeFile(sourcePath);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = cropOption.getAspectRatioX();
        float ratioY = cropOption.getAspectRatioY();
        // Aspect values of zero or below count as no ratio, and the whole image is kept.
        if (ratioX > 0 && ratioY > 0) {
            // Compares the proportions by cross-multiplying. For example, a 1000×500 image with
            // ratio 1:1 gives 1000 > 500, so width becomes round(500·1/1) = 500. A taller image
            // trims its height instead. Math.max keeps either side from rounding to 0.
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        // The offsets split the trimmed pixels evenly, e.g. (1000 − 500) / 2 = 250 from the left,
        // so the crop is centred.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        File out = new File(destination.getPath());
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            // Missing parent folders are created so that the output stream can open the file.
            dir.mkdirs();
        }
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } finally {
                // The stream is closed even when compress throws. An IOException from opening or
                // closing makes onCrop return null.
                stream.close();
            }
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(out);
    }
}
