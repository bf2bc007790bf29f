/*
 * Walks the profile's email and phone flows for a user signed in through ProfileTest.login, using
 * the codes the server logged in place of real messages. Each screen is taken from the intent
 * queued on the application. Typing first advances 400 ms of looper time, and each tap idles the
 * looper so its posted work has run. The profile controller is paused and resumed between flows,
 * and its rows then show the updated user.
 */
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
 * From the profile, an email is bound with the code mailed to it, and the phone is moved to a
 * new number after the codes of the old and the new phone.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailPhoneTest {

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /**
     * Asserts that the next queued intent targets type, then builds that screen from it so its
     * extras arrive as in a real start.
     */
    private static <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Any TextView id works here; EditText extends TextView.
     */
    private static void type(Activity screen, int id, String text) {
        // A person types after the screen has opened its keyboard (300 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The idle after the click runs the handlers it posted before the next step.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the send button and returns the new code the server logged for the target. */
    private static String sentCode(Activity screen, String target) throws Exception {
        // The code logged before the tap is kept, so a code from an earlier send to the same
        // target is not taken for the new one.
        String before = ApiServer.lastCode(target);
        tap(screen, R.id.txt_post_code);
        waitFor(() -> ApiServer.lastCode(target) != null && !ApiServer.lastCode(target).equals(before));
        return ApiServer.lastCode(target);
    }

    @Test
    public void emailBindsAndPhoneRebindsFromTheProfile() throws Exception {
        String uid = ProfileTest.login("13900000018");
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();

        profile.get().llEmail.performClick();
        Activity email = opened(UserInfoEmailActivity.class);
        type(email, R.id.edit_email, "me@example.com");
        type(email, R.id.edit_code, sentCode(email, "me@example.com"));
        tap(email, R.id.btn_confirm);
        // The tip view's presence is what the test waits on before checking server and local user.
        waitFor(() -> email.findViewById(R.id.txt_info_tip) != null);
        assertEquals("me@example.com", ApiServer.user(uid).getString("email"));
        // The local last-login row gets the email as well as the server.
        assertEquals("me@example.com", DatabaseManager.getLastLoginUser().getEmail());

        // Changing it: the bound phone's code first, then the new address and its code.
        profile.pause().resume();
        profile.get().llEmail.performClick();
        Activity change = opened(UserInfoEmailActivity.class);
        tap(change, R.id.btn_confirm);
        type(change, R.id.edit_code, sentCode(change, "13900000018"));
        tap(change, R.id.btn_confirm);
        // edit_email appearing means the phone code was accepted and the address step is showing.
        waitFor(() -> change.findViewById(R.id.edit_email) != null);
        type(change, R.id.edit_email, "new@example.com");
        type(change, R.id.edit_code, sentCode(change, "new@example.com"));
        tap(change, R.id.btn_confirm);
        waitFor(() -> "new@example.com".equals(ApiServer.user(uid).getString("email")));

        profile.get().linearPhone.performClick();
        Activity phone = opened(UnBindPhoneActivity.class);
        type(phone, R.id.edit_code, sentCode(phone, "13900000018"));
        // txt_title_right confirms each step on this screen: old code, then new number, then new
        // code.
        tap(phone, R.id.txt_title_right);
        waitFor(() -> phone.findViewById(R.id.edit_value) != null);
        type(phone, R.id.edit_value, "13700000018");
        tap(phone, R.id.txt_title_right);
        type(phone, R.id.edit_code, sentCode(phone, "13700000018"));
        tap(phone, R.id.txt_title_right);
        waitFor(phone::isFinishing);
        assertEquals("13700000018", ApiServer.user(uid).getString("phone"));
        profile.pause().resume();
        // Masked as the first three digits, four stars and the last four: 13700000018 shows as
        // 137****0018.
        assertEquals("137****0018", profile.get().linearPhone.infoView.getText().toString());
        assertEquals("已绑定", profile.get().llEmail.infoView.getText().toString());
    }

    @Test
    public void phoneVerifyConfirmsTheDeviceWithTheSmsCode() throws Exception {
        ProfileTest.login("13900000028");
        // The screen shows the logged-in phone masked and finishes once the SMS code is confirmed.
        ActivityController<PhoneVerifyActivity> verify = Robolectric.buildActivity(PhoneVerifyActivity.class).setup();
        Activity screen = verify.get();
        assertEquals("139****0028", ((TextView) screen.findViewById(R.id.txt_phone)).getText().toString());
        type(screen, R.id.edit_code, sentCode(screen, "13900000028"));
        tap(screen, R.id.txt_title_right);
        waitFor(screen::isFinishing);
        // RESULT_OK is the result the calling screen receives.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
