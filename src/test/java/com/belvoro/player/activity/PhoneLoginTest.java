/*
 * Runs the code login on LoginActivity against ApiServer. The test sends the code request and
 * reads the issued code from the server. It first types a different code and checks the error
 * toast with no screen started, then types the right code and checks the next screen and the
 * stored user. Every wait goes through PlayTestSupport.await, which idles the main looper until a
 * non-null value appears.
 */
package com.belvoro.player.activity;

import static com.belvoro.player.activity.PlayTestSupport.await;
import static com.belvoro.player.activity.PlayTestSupport.latestToastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import apiserver.ApiServer;

/**
 * A new phone gets a code from the server, a wrong code shows the server's message, the right
 * code logs in, stores the user as the active one and opens genre onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void codeLogsInAndStoresActiveUser() throws Exception {
        final String phone = "13800138001";
        grantStartPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        login.findViewById(R.id.txt_post_code).performClick();
        String code = await(() -> ApiServer.lastCode(phone));

        ((EditText) login.findViewById(R.id.edit_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码错误", await(PlayTestSupport::latestToastText));
        // peek leaves the queue as it is; the wrong code must not have started any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) login.findViewById(R.id.edit_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // await keeps idling until the server reply has been handled and an intent has been
        // recorded.
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(UserMovieTypeActivity.class.getName(), next.getComponent().getClassName());
        UserEntity user = DatabaseManager.getLastLoginUser();
        assertNotNull(user);
        // The stored uid must match the server's account for this phone, which shows the user came
        // from the login response.
        assertEquals(ApiServer.uidOf(phone), user.getUid());
        assertEquals(phone, user.getPhone());
        assertTrue(user.getIsLastUser());
    }

    /** The user has granted what every screen asks for at its start. */
    static void grantStartPermissions() {
        // The grants are made on the application shadow, so every activity built after this call
        // sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
