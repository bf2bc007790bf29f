/*
 * A shared instance compresses a map of key-to-path entries on a new background thread. Each file
 * is first decoded at a power-of-two sample size, then scaled exactly to fit the bounds, then
 * JPEG-encoded at falling quality until it fits the byte limit, and finally written to a
 * "compress" cache subfolder. The callback registered at the time of the call gets onStart at
 * once, then exactly one of onError (first failure) or onSuccess (all files) on the main thread.
 */
package com.belvoro.player.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.belvoro.player.config.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shrinks picked images before upload: each is scaled down to fit the given size and saved as a
 * JPEG of at most the given number of bytes in the app's cache folder. Work runs on a background
 * thread; the callback is called on the main thread with the files under the keys they came with.
 */
public class ImageCompress {

    private static final int DEFAULT_MAX_SIZE = 1000;
    private static final int DEFAULT_MAX_BYTES = 1024 * 1024;
    /**
     * One instance for the whole app, so its single callback field is shared by every caller.
     */
    private static ImageCompress instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only the latest setCallback is kept, and a compress call uses whichever callback is set when
     * it starts.
     */
    private ImageCompressCallback callback;

    public static synchronized ImageCompress getInstance() {
        if (instance == null) {
            instance = new ImageCompress();
        }
        return instance;
    }

    public ImageCompress setCallback(ImageCompressCallback callback) {
        this.callback = callback;
        return this;
    }

    public void compress(Map<String, String> paths) {
        compress(paths, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE, DEFAULT_MAX_BYTES);
    }

    public void compress(final Map<String, String> paths, final int maxWidth, final int maxHeight, final int maxBytes) {
        // Captured now, so a later setCallback does not redirect the results of a compression
        // already running.
        final ImageCompressCallback target = callback;
        if (target != null) {
            // Called on the caller's thread before the work starts, not posted.
            target.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, File> results = new HashMap<>();
                // The caller's map is iterated on the background thread, so it must not be changed
                // until a callback arrives.
                for (Map.Entry<String, String> entry : paths.entrySet()) {
                    try {
                        results.put(entry.getKey(), compressFile(entry.getKey(), entry.getValue(), maxWidth, maxHeight, maxBytes));
                    } catch (final IOException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (target != null) {
                                    target.onError(new CompressResult(entry.getValue(), e));
                                }
                            }
                        });
                        // The first failure ends the whole batch. Files already written stay in
                        // the cache folder, and onSuccess is never called for this batch.
                        return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.onSuccess(results);
                        }
                    }
                });
            }
        }, "ImageCompress").start();
    }

    private static File compressFile(String key, String path, int maxWidth, int maxHeight, int maxBytes) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into bounds and no pixels are
        // allocated; non-images leave the size at zero or below.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while a halved image would still reach either bound. For
        // example, 3000x2000 with 1000x1000 bounds gives size 2 (1500x1000), because 3000/4 = 750
        // and 2000/4 = 500 both fall below 1000.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // The exact scale never exceeds 1, so small images are not enlarged. For the 1500x1000
        // example it is min(1000/1500, 1000/1000) = 0.667, giving 1000x667.
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps down 90, 80, ... 10. At 10 the loop stops even if the JPEG is still larger
        // than maxBytes, so the limit is a target, not a guarantee.
        while (bytes.size() > maxBytes && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        // Uses the application context from App, so the output folder does not depend on any
        // activity.
        File dir = new File(App.getContext().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The key becomes part of the file name, so it must be valid in a path. The timestamp
        // keeps repeated compressions of one key from overwriting each other.
        File out = new File(dir, key + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
        return out;
    }

    /**
     * The image that could not be compressed and why.
     */
    public static class CompressResult {
        public final String path;
        public final Throwable error;

        CompressResult(String path, Throwable error) {
            this.path = path;
            this.error = error;
        }
    }

    public interface ImageCompressCallback {
        void onStart();

        void onError(CompressResult result);

        void onSuccess(Map<String, File> files);
    }
}
