package com.belvoro.player.config;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;

/**
 * The app's App for Robolectric (robolectric.properties), started as a new process would be:
 * the manifest's content providers are created before App.onCreate, as Android does (Robolectric
 * creates them only on first use, and the download engine, OkDownloadProvider, must exist before
 * any screen reaches DownloadManager); the database is opened afresh in this test's data
 * directory (the open one of an earlier test would carry its rows over); and the click
 * debouncer's shared switch starts on (a re-enable posted in an earlier test is dropped with that
 * test's looper, which would leave every bound click ignored).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(this, info);
                }
            }
            Field database = com.belvoro.player.daogen.DatabaseManager.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
