/*
 * Starts the welcome screen with its startup permissions granted and waits for the server's guide
 * images to fill the banner. It then checks that both buttons open LoginActivity, with the trial
 * one carrying a string extra that plain login lacks. Started intents are read from the
 * application's shadow queue, so each check takes the intent started by the click just before it.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvoro.player.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apiserver.ApiServer;

/**
 * Welcome: the server's guide images as the banner, login and the free trial.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void welcomeShowsTheServersBannersAndOpensLoginOrTheTrial() throws Exception {
        // Granted before, so the permission request starts no screen of its own.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Polls at most 200 times at 50 ms, about 10 s, idling the main looper so the loaded
        // banner data is delivered; stops early once the adapter has items.
        for (int i = 0; i < 200 && welcome.bannerAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Called again here only for its return value, the server base that the expected image
        // URLs are built from.
        String base = ApiServer.start();
        assertEquals(Arrays.asList(base + "img/welcome-1.png", base + "img/welcome-2.png", base + "img/welcome-3.png"),
                welcome.bannerAdapter.getData());
        assertEquals(View.VISIBLE, welcome.vpBanner.getVisibility());
        // With banners loaded the pager is shown and the default image hidden.
        assertEquals(View.GONE, welcome.imgDefault.getVisibility());

        welcome.findViewById(R.id.btn_login).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Plain login carries nothing under intent_key_string.
        assertNull(login.getStringExtra(app.getString(R.string.intent_key_string)));

        // Runs work posted by the first click before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.btn_try).performClick();
        Intent trial = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals("免费试用", trial.getStringExtra(app.getString(R.string.intent_key_string)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
