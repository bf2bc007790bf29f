package com.belvoro.player.config;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The app's App for Robolectric (robolectric.properties): the manifest's content providers are
 * created before App.onCreate, as Android does when the process starts. Robolectric creates them
 * only on first use, and the download engine (OkDownloadProvider) must exist before any screen
 * reaches DownloadManager.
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
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
