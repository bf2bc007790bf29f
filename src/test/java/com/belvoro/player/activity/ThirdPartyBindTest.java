/*
 * Drives the third-party login flow end to end against the in-process ApiServer. A preset
 * UMShareAPI identity is returned when the wechat button is tapped. The bind dialog then takes a
 * phone and the SMS code the server logged, and the next started activity shows where the app
 * routed. The second login reuses the same identity and server state, so it works only because of
 * the binding the first half makes within the same test method.
 */
package com.belvoro.player.activity;

import static com.belvoro.player.activity.PlayTestSupport.await;
import static com.belvoro.player.activity.PhoneLoginTest.grantStartPermissions;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.belvoro.player.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;

/**
 * A WeChat identity with no account leads to binding a phone (new account, genre onboarding);
 * the same identity then logs straight in to home.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void unboundIdentityBindsPhoneThenLogsStraightIn() throws Exception {
        final String phone = "13900139002";
        Map<String, String> identity = new HashMap<>();
        identity.put("uid", "wx-open-7");
        identity.put("accessToken", "wx-token-7");
        // Every later auth request gets this uid and token, so both logins below present the same
        // identity.
        UMShareAPI.setAuthIdentity(identity);
        grantStartPermissions();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_wechat).performClick();
        // await polls until its lambda returns non-null; the dialog is added after the auth result
        // arrives, so a single lookup right after the click could find nothing.
        DialogFragment bind = await(() -> (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("BindThirdAccountFragment"));
        View form = await(bind::getView);
        ((EditText) form.findViewById(R.id.edit_phone)).setText(phone);
        form.findViewById(R.id.txt_post_code).performClick();
        // The code comes from the server's log for this phone, not from an SMS, and is awaited
        // because the send request has not necessarily reached the server when the click returns.
        String code = await(() -> ApiServer.lastCode(phone));
        ((EditText) form.findViewById(R.id.edit_code)).setText(code);
        form.findViewById(R.id.btn_next).performClick();

        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(UserMovieTypeActivity.class.getName(), next.getComponent().getClassName());
        // The server now lists the account created for this phone as the owner of the identity.
        assertEquals(ApiServer.uidOf(phone), ApiServer.thirdPartyOwner(1, "wx-open-7"));

        // A fresh LoginActivity; with the binding in place the same click now routes to
        // HomeActivity instead of the genre screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.txt_wechat).performClick();
        next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
