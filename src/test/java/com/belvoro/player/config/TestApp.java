/*
 * Prepares the Robolectric process before App.onCreate runs. It sets up what the app's startup
 * relies on and resets two static fields by reflection, so each test's application starts without
 * state left by an earlier one.
 */
package com.belvoro.player.config;

import android.content.pm.ProviderInfo;

import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.shadows.ShadowStatFs;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application under Robolectric (which takes "Test" + the manifest's application class): before
 * the app starts it does what a device does and Robolectric does not. It creates the content
 * provider the manifest declares for okdownload, gives the storage free space, opens the database
 * afresh in this test's data directory and opens ButterKnife's click debouncer as a new process
 * would (the tests share one JVM: the database an earlier test opened would carry its rows over,
 * and a test may end before the debouncer's re-opening runs).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        ProviderInfo okdownload = new ProviderInfo();
        okdownload.authority = getPackageName() + ".com.liulishuo.okdownload";
        // attachInfo hands the provider this application as its context under the built authority,
        // in place of the platform creating it from the manifest.
        new OkDownloadProvider().attachInfo(this, okdownload);
        // Reports 1000000 total, free and available blocks for the root path, so free-space checks
        // at startup find room.
        ShadowStatFs.registerStats("/", 1000000, 1000000, 1000000);
        try {
            java.lang.reflect.Field database = com.belvoro.player.daogen.DatabaseManager.class.getDeclaredField("instance");
            database.setAccessible(true);
            // Setting the static instance to null makes DatabaseManager create a new one on its
            // next use, inside this test's data directory.
            database.set(null, null);
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field stops the test run at startup rather than letting it go
            // on with stale state.
            throw new IllegalStateException(e);
        }
        // The parent's startup runs last, so it already sees the provider, the disk space and the
        // reset fields.
        super.onCreate();
    }
}
