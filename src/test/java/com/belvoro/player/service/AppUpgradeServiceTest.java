/*
 * Runs the upgrade flow against the local ApiServer. Setting up HomeActivity starts
 * AppUpgradeService, whose dialog offers btn_confirm, and confirming starts a download whose
 * progress shows in a notification. holdMedia stops the download at half, so the notification can
 * be checked at 50%. releaseMedia then lets it finish, after which the notification goes away and
 * an ACTION_VIEW intent for the package is started. holdMedia must come before the confirm click,
 * or the download may finish first.
 */
package com.belvoro.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.utils.DownloadUtils;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * The start's version check offers the server's newer version; confirming downloads the
 * package with a progress notification and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /**
     * Runs up to 100 rounds, each advancing the paused main looper by 100 ms of fake time and
     * sleeping 30 ms of real time for the download threads. If the condition is still false after
     * that, it fails with "timed out".
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue("timed out", done.call());
    }

    @Test
    public void newerVersionDownloadsWithProgressAndReachesTheInstaller() throws Exception {
        // The served package is signed like the installed app, as a real update is.
        Signature key = new Signature(new byte[] {1, 2, 3});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {key};
        // This is the download folder plus app_name_temp and "_1.3.0.apk". The install intent
        // checked below must end with the same suffix.
        String apk = DownloadUtils.getStoragePath(app, "") + app.getString(R.string.app_name_temp) + "_1.3.0.apk";
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {key};
        // Registers archive info for exactly that path, so getPackageArchiveInfo on the downloaded
        // file returns this package name and key.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk, archive);

        Robolectric.setupContentProvider(OkDownloadProvider.class); // as a device does before the app
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The started intent is only read here. Below, the test creates the service with that
        // intent itself.
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(AppUpgradeService.class.getName(), check.getComponent().getClassName());
        // Android 14 checks the receivers an app of the manifest's target registers.
        app.getApplicationInfo().targetSdkVersion = 34;
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        ServiceController<AppUpgradeService> service = Robolectric.buildService(AppUpgradeService.class, check).create().startCommand(0, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);

        ApiServer.holdMedia();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The server stops after half of the bytes, so progress stays at 50 while the wait runs.
        waitFor(() -> shadowOf(notifications).getNotification(AppUpgradeService.NOTIFICATION_ID) != null
                && shadowOf(shadowOf(notifications).getNotification(AppUpgradeService.NOTIFICATION_ID)).getProgress() == 50);
        Notification progress = shadowOf(notifications).getNotification(AppUpgradeService.NOTIFICATION_ID);
        assertEquals("50%", shadowOf(progress).getContentText().toString());
        // The tap target is a broadcast with action ACTION_INSTALL, not an activity start.
        assertTrue(shadowOf(progress.contentIntent).isBroadcast());
        assertEquals(AppUpgradeService.ACTION_INSTALL, shadowOf(progress.contentIntent).getSavedIntent().getAction());

        ApiServer.releaseMedia();
        waitFor(() -> shadowOf(notifications).getNotification(AppUpgradeService.NOTIFICATION_ID) == null);
        Intent install = shadowOf(app).getNextStartedActivity();
        // Activities started earlier in the flow are skipped until the ACTION_VIEW one.
        while (!Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("_1.3.0.apk"));

        // A tap on the progress notification asks the receiver to install; it is unregistered once.
        progress.contentIntent.send();
        // The broadcast is delivered on the main looper, which must be idled before the started
        // activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof InstallReceiver));
        service.destroy();
    }
}
