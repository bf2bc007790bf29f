/*
 * Drives the about page from the mine tab against the local API server, which the class starts
 * once before any test. It checks that the server's contact details fill the rows and are cached.
 * It then taps each row in turn and checks the intent, dialog or service start that follows.
 * waitFor is shared with other tests in this package; it steps the main looper until a condition
 * holds, so asynchronous answers and posted UI work can finish. Rows are looked up through the
 * function that openAbout returns, so each lookup finds the view that is in place at that moment.
 */
package com.belvoro.player.fragment.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.widget.LinearItemView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.function.Function;

import apiserver.ApiServer;

/**
 * The mine tab's about page shows the server's contact config (kept for the next visit), dials
 * the hotline, writes to the email, asks for a store rating, opens the terms page and finds the
 * newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {
    /**
     * The Robolectric application, used to read which activities and services were started and to
     * look up string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /**
     * Checks the condition first, so it returns at once if the condition already holds. Otherwise
     * it makes at most 100 rounds, each moving the main looper 100 ms of virtual time forward and
     * sleeping 30 ms of real time for background threads. That is about 10 s of looper time and 3
     * s of wall time before the final assertion fails with "timed out".
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue("timed out", done.call());
    }

    /** Opens the about row of the mine tab and returns the page's row of the given id. */
    private static Function<Integer, LinearItemView> openAbout(HomeActivity home) {
        // Both clicks happen before any idle, so the about page is opened on the mine tab before
        // its queued work runs.
        home.findViewById(R.id.tab_mine).performClick();
        home.findViewById(R.id.ll_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The function looks the row up on every call instead of holding a view, so each tap uses
        // the row that is on screen at that time.
        return id -> (LinearItemView) home.findViewById(id);
    }

    private static void tap(android.view.View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the rows' debounce lets the next tap through
    }

    @Test
    public void aboutShowsTheServersConfigAndItsRowsWork() throws Exception {
        Robolectric.setupContentProvider(OkDownloadProvider.class); // as a device does before the app
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Function<Integer, LinearItemView> about = openAbout(home);
        // The contact config comes back asynchronously, so the test waits for the hotline text
        // before the other rows are read.
        waitFor(() -> "400-800-1234".equals(about.apply(R.id.ll_custom_phone).infoView.getText().toString()));
        assertEquals("service@video.example", about.apply(R.id.ll_email).infoView.getText().toString());
        assertEquals("影视助手", about.apply(R.id.ll_wechat).infoView.getText().toString());

        // Kept for the next visit, which shows it before the server answers.
        assertEquals("400-800-1234", CacheDoubleUtils.getInstance().getParcelable("m=belvoro&c=account&a=aboutUs", AboutUsConfig.CREATOR).getHotline());

        // Earlier starts made by the home screen are cleared, so the next started activity is the
        // one the phone row opens.
        shadowOf(app).clearNextStartedActivities();
        tap(about.apply(R.id.ll_custom_phone));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        tap(about.apply(R.id.ll_email));
        // The email row starts a wrapper intent, and the mailto intent is carried inside it as
        // EXTRA_INTENT.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:service@video.example", mail.getDataString());

        tap(about.apply(R.id.ll_good_comment));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rtb_app_store)).setRating(5);
        // Setting the top rating in the dialog starts a VIEW intent, which is read straight from
        // the start queue.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // The terms link is built from the share base URL that is stored after the app config
        // arrives, so the test waits for that preference first.
        waitFor(() -> !new PreferenceStore().withName("appConfigStore").getString("share_base_wap_url_save").isEmpty());
        tap(about.apply(R.id.ll_intro));
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getExtras().getString(app.getString(R.string.intent_key_string)).endsWith("page/h5/common/terms.html"));

        // Check update asks the upgrade service, which offers the server's newer version.
        tap(about.apply(R.id.ll_check_update));
        // Other code can also start the upgrade service. This loop takes service starts in order
        // until it reaches one whose START_TYPE_EXTRA is 1.
        Intent check = shadowOf(app).getNextStartedService();
        while (check.getIntExtra(AppUpgradeService.START_TYPE_EXTRA, 0) != 1) {
            check = shadowOf(app).getNextStartedService();
        }
        // Robolectric only records started services, so the service is built from the recorded
        // intent and runs onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(AppUpgradeService.class, check).create().startCommand(0, 1);
        // The version dialog appears only after the service has asked the server, so the test
        // waits until the dialog's version field exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_version_code) != null);
        assertEquals("V1.3.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_version_code)).getText().toString());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel)).performClick();
        // Cancel must close the dialog, leaving the update offer without acting on it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
