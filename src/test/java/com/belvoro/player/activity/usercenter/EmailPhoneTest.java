package com.belvoro.player.activity.usercenter;

import static com.belvoro.player.activity.usercenter.ProfileTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/**
 * J18: from the profile, an email is bound with the code mailed to it, and the phone is moved to a
 * new number after the codes of the old and the new phone.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailPhoneTest {

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    private static <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        // A person types after the screen has opened its keyboard (300 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emailBindsAndPhoneRebindsFromTheProfile() throws Exception {
        String uid = ProfileTest.login("13900000018");
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();

        profile.get().llEmail.performClick();
        Activity email = opened(UserInfoEmailActivity.class);
        type(email, R.id.edit_email, "me@example.com");
        tap(email, R.id.txt_post_code);
        waitFor(() -> ApiServer.lastCode("me@example.com") != null);
        type(email, R.id.edit_code, ApiServer.lastCode("me@example.com"));
        tap(email, R.id.btn_confirm);
        waitFor(() -> email.findViewById(R.id.txt_info_tip) != null);
        assertEquals("me@example.com", ApiServer.user(uid).getString("email"));
        assertEquals("me@example.com", DatabaseManager.getLastLoginUser().getEmail());

        profile.get().linearPhone.performClick();
        Activity phone = opened(UnBindPhoneActivity.class);
        tap(phone, R.id.txt_post_code);
        waitFor(() -> ApiServer.lastCode("13900000018") != null);
        type(phone, R.id.edit_code, ApiServer.lastCode("13900000018"));
        tap(phone, R.id.txt_title_right);
        waitFor(() -> phone.findViewById(R.id.edit_value) != null);
        type(phone, R.id.edit_value, "13700000018");
        tap(phone, R.id.txt_title_right);
        tap(phone, R.id.txt_post_code);
        waitFor(() -> ApiServer.lastCode("13700000018") != null);
        type(phone, R.id.edit_code, ApiServer.lastCode("13700000018"));
        tap(phone, R.id.txt_title_right);
        waitFor(phone::isFinishing);
        assertEquals("13700000018", ApiServer.user(uid).getString("phone"));
        profile.pause().resume();
        assertEquals("137****0018", profile.get().linearPhone.infoView.getText().toString());
        assertEquals("已绑定", profile.get().llEmail.infoView.getText().toString());
    }
}
