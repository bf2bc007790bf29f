/*
 * Opens the find-password, edit-password and refund-deposit activities and taps their views
 * through tap, which clicks and then idles the main looper so posted work runs. The checks pin
 * what the screens do today. The send-code button disables itself for a 60-second countdown driven
 * by the looper clock. The next and commit buttons leave the screen open, the title's right text
 * on the find screen starts LoginActivity, and each back image finishes its screen.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.RefundDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The find-password, edit-password and refund-deposit forms open; their next/commit buttons
 * do nothing (as written), the send-code countdown, the login link and the back buttons work.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordFormsTest {

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findPasswordCountsDownAndLinksToLogin() {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        TextView send = find.findViewById(R.id.txt_post_code);
        String label = send.getText().toString();
        tap(find, R.id.txt_post_code);
        assertFalse(send.isEnabled());
        assertEquals("60秒后重发", send.getText().toString());
        // idleFor advances the looper clock by 61 s, one second past the countdown, so the button
        // is enabled again with its first label without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(label, send.getText().toString());

        tap(find, R.id.btn_next);
        assertFalse(find.isFinishing());
        tap(find, R.id.txt_title_right);
        Intent login;
        // Intents without a component are passed over. If none with a component was started,
        // getNextStartedActivity returns null and the loop throws.
        do { // the screen's permission request is skipped
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (login.getComponent() == null);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        tap(find, R.id.img_title_left);
        assertTrue(find.isFinishing());
    }

    @Test
    public void editPasswordAndRefundFormsOpenAndGoBack() {
        EditPwdActivity edit = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.edit_pwd_old)).setText("old-secret");
        tap(edit, R.id.txt_title_right);
        assertFalse(edit.isFinishing());
        tap(edit, R.id.img_title_left);
        assertTrue(edit.isFinishing());

        Activity refund = Robolectric.buildActivity(RefundDepositActivity.class).setup().get();
        CheckBox agree = refund.findViewById(R.id.cbox);
        // The checkbox is clicked through tap so its handler runs; since it must be checked after
        // one click, it starts unchecked.
        tap(refund, R.id.cbox);
        assertTrue(agree.isChecked());
        tap(refund, R.id.btn_commit);
        assertFalse(refund.isFinishing());
        tap(refund, R.id.img_title_left);
        assertTrue(refund.isFinishing());
    }
}
