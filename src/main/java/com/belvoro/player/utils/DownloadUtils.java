/*
 * Resolves per-app storage folders, and copies one URL to a local file on its own thread through a
 * single shared OkHttp client. Listener events are posted to the main thread in order: onStart,
 * any number of onProgress, then either onComplete or onError. Without a listener the download
 * still runs, but nothing is reported. Each instance describes one download, and start launches
 * it.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's storage folders, and a single-file HTTP download to a local path on a background
 * thread, reporting to its listener on the main thread.
 */
public class DownloadUtils {

    /**
     * Created on first use and shared by every download, so they reuse one connection pool.
     */
    private static OkHttpClient client;

    private final String url;
    private final String localPath;
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadUtils(String url, String localPath) {
        // A download with a null listener runs silently, because post drops every event.
        this(url, localPath, null);
    }

    public DownloadUtils(String url, String localPath, DownloadListener listener) {
        this.url = url;
        this.localPath = localPath;
        this.listener = listener;
    }

    /**
     * The folder dir under the app's external files folder (its internal one when there is no
     * external storage), created if missing, ending with a separator.
     */
    public static String getStoragePath(Context context, String dir) {
        return getStoragePath(context, dir, null);
    }

    /**
     * As getStoragePath(context, dir), under the external files folder of the given type (e.g.
     * Environment.DIRECTORY_DOWNLOADS).
     */
    public static String getStoragePath(Context context, String dir, String type) {
        return getStorageDir(context, dir, type) + File.separator;
    }

    /**
     * The folder path without a trailing separator; see getStoragePath.
     */
    public static String getStorageDir(Context context, String dir, String type) {
        // getExternalFilesDir returns null when external storage is not available; the fallback
        // rebuilds the same layout under the internal files folder.
        File base = context.getExternalFilesDir(type);
        if (base == null) {
            base = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        // A null or empty dir selects the base folder itself.
        File folder = dir == null || dir.isEmpty() ? base : new File(base, dir);
        if (!folder.exists()) {
            // The mkdirs result is not checked, so the returned path can name a folder that could
            // not be created.
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Synchronized so that two downloads starting at once cannot create two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Each call starts a new thread, so calling start twice downloads the file twice, both writing
     * to the same path.
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "DownloadUtils").start();
    }

    private void download() {
        final File target = new File(localPath);
        // onStart is queued before any network work, so on the main thread it always arrives ahead
        // of progress and completion.
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // execute blocks this background thread until the response headers arrive.
            Response response = client().newCall(new Request.Builder().url(url).build()).execute();
            try {
                // A non-2xx status becomes an IOException, so it reaches the same
                // delete-and-onError path as a network failure.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server does not send a length. In that case no
                // progress is reported, but the copy still runs.
                final long max = body.contentLength();
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Copied into a final local so that each posted runnable reports the count
                        // at the moment it was queued, not a later value.
                        final long progress = done;
                        if (max > 0) {
                            // One post per buffer read, so a large file queues many progress
                            // messages on the main thread.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(max, progress);
                                }
                            });
                        }
                    }
                } finally {
                    // Streams and response are closed before onComplete is queued, so the file is
                    // fully flushed when the listener receives it.
                    out.close();
                    in.close();
                }
            } finally {
                response.close();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(target);
                }
            });
        } catch (final IOException e) {
            // A partial file would later pass for a finished one.
            target.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e.getMessage());
                }
            });
        }
    }

    private void post(Runnable callback) {
        // Events are skipped, not queued, when there is no listener.
        if (listener != null) {
            mainHandler.post(callback);
        }
    }

    public interface DownloadListener {
        void onStart();

        void onProgress(long max, long progress);

        void onComplete(File file);

        void onError(String error);
    }
}
