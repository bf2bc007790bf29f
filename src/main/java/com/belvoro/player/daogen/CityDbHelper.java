/*
 * Opens the bundled city database read-only and keeps it open for later calls. On first use it
 * copies the asset into the app's database folder, writing to a temporary file that is renamed
 * into place only after a full copy. getDatabase reopens after close, and any copy failure throws
 * IllegalStateException.
 */
package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the province and city database that ships as the asset city.db (tables provinces and
 * cities, read by CityProvinceQueries). The asset is copied to the app's database folder on
 * first use and opened read-only.
 */
public class CityDbHelper {
    public static final String DB_NAME = "city.db";

    private final Context context;
    private SQLiteDatabase database;

    public CityDbHelper(Context context) {
        // The application context is kept so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public SQLiteDatabase getDatabase() {
        // Also reopens after close or after the database was closed elsewhere.
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath(DB_NAME);
            // The copy happens only when the file is absent; an existing file is never refreshed.
            if (!file.exists()) {
                copyAsset(file);
            }
            // Read-only, since the data only comes from the asset.
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    public void close() {
        if (database != null) {
            database.close();
            // Nulled so the next getDatabase call opens it again.
            database = null;
        }
    }

    private void copyAsset(File file) {
        // The database folder may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        // A partial copy stays in the temporary file, so the real file never exists half-written.
        File tmp = new File(file.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            throw new IllegalStateException("city database missing from the assets", e);
        }
        // A failed rename deletes the temporary file and throws.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IllegalStateException("city database could not be installed");
        }
    }
}
