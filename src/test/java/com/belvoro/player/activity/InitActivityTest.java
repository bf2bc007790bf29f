/*
 * Starts InitActivity from scratch against ApiServer and follows where it goes next. Each test
 * first empties the user table and may insert a last user whose token the server does or does not
 * know. It then reads the next started activity through nextScreen or nextIntent, which idle the
 * main looper while the server answers on other threads. The tests cover one-time device
 * activation stored in runRecordStore, a refreshed login landing on HomeActivity, an unknown token
 * landing on WelcomeActivity, and a local splash whose countdown can be skipped or whose tap opens
 * its target.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The start from the launcher: the device is activated once, a stored user is refreshed from
 * the server, the splash counts down (a local splash image can be skipped or tapped for its
 * target) and the start lands on welcome or home.
 */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void newInstall() {
        ApiServer.reset();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    @After
    public void logOut() {
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    /** The screen the splash starts next, waiting (bounded) for the server and the countdown. */
    private String nextScreen() throws InterruptedException {
        // Returns null rather than throwing when nothing was started, so the caller's assertEquals
        // reports the expected class against null.
        Intent next = nextIntent();
        return next == null ? null : next.getComponent().getClassName();
    }

    private Intent nextIntent() throws InterruptedException {
        // Runs up to 300 rounds of idling plus a 50 ms sleep, about 15 s, which leaves time for
        // the splash countdown and the server replies to finish.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * With sessionKnown false, the user exists on the server but the stored token is one the
     * server never issued, so the session is unknown to it.
     */
    private static UserEntity loggedIn(String phone, boolean sessionKnown) {
        String uid = ApiServer.createUser(phone);
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(sessionKnown ? ApiServer.addDevice(uid, "phone") : "stale-token");
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);
        return user;
    }

    @Test
    public void aNewInstallActivatesTheDeviceOnceAndLandsOnWelcome() throws Exception {
        Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        // Activation is sent in the background and may finish after navigation, so this waits up
        // to 100 × 50 ms for the server to record it.
        for (int i = 0; i < 100 && ApiServer.activations().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, ApiServer.activations().size());
        // One more idle lets the handler for the activation reply write the device code before the
        // code is read.
        shadowOf(Looper.getMainLooper()).idle();
        String code = new PreferenceStore().withName("runRecordStore").getString("activeDeviceCode");
        assertEquals(ApiServer.activations().getJSONObject(0).getString("id"), code);

        // The next start knows the device is activated and asks nothing.
        Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        // The activation endpoint still has only one hit after the second start, which shows the
        // stored code stopped a new request.
        assertEquals(1, ApiServer.hits("common/common/active"));
    }

    @Test
    public void aLoggedInUserIsRefreshedFromTheServerAndLandsOnHome() throws Exception {
        loggedIn("13800000001", true);
        Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextScreen());
        // loggedIn set neither phone nor state, so both values in the stored row must have come
        // from the server refresh.
        UserEntity stored = DatabaseManager.getLastLoginUser();
        assertEquals("13800000001", stored.getPhone());
        assertEquals(Integer.valueOf(2), stored.getState());
    }

    @Test
    public void aUserWhoseSessionTheServerDroppedLandsOnWelcome() throws Exception {
        loggedIn("13800000002", false);
        Robolectric.buildActivity(InitActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLocalSplashCountsDownWithSkipAndItsTapOpensTheTarget() throws Exception {
        loggedIn("13800000003", true);
        // The splash file written below has the same name as the last segment of this URL.
        String splashUrl = ApiServer.start() + "img/splash-summer.png";
        // Jump type 2 with url "101" is the config whose tap must open MovieDetailInfoActivity
        // with id 101, as checked below.
        new PreferenceStore(app).withName("appConfigStore")
                .putString("splash_local_path", splashUrl)
                .put("SPLASH_ACTIVITY_JUMP_TYPE", 2)
                .putString("splash_activity_url", "101");
        File splash = new File(DownloadUtils.getStorageDir(app, "splash", Environment.DIRECTORY_PICTURES), "splash-summer.png");
        try (FileOutputStream out = new FileOutputStream(splash)) {
            // A 4×4 PNG is enough to give the splash a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
        InitActivity splashScreen = controller.get();
        // The skip label becomes visible only once the splash shows; this polls up to 100 idles
        // with 50 ms sleeps.
        for (int i = 0; i < 100 && splashScreen.txtSkip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The countdown runs on real time, so a busy machine may already be a second further.
        assertTrue(splashScreen.txtSkip.getText().toString().matches("[1-4] 跳过"));
        splashScreen.img.performClick();
        Intent target = nextIntent();
        assertNotNull(target);
        assertEquals(MovieDetailInfoActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("101", target.getStringExtra(app.getString(R.string.intent_key_id)));
        // Tapping the image must start the target and also finish the splash.
        assertTrue(splashScreen.isFinishing());
        controller.pause().stop().destroy();

        // Skip leaves the countdown at once for home.
        InitActivity skipped = Robolectric.buildActivity(InitActivity.class).setup().get();
        for (int i = 0; i < 100 && skipped.txtSkip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        skipped.txtSkip.performClick();
        // The next started activity is read straight after the click with no idling, so the test
        // relies on skip starting HomeActivity within performClick.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
