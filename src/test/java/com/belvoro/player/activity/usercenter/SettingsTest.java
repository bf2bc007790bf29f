/*
 * Covers the settings screens against the local ApiServer. The tests check the cache row, the
 * player switches, the fingerprint switch with its phone-code step, logout, the player setting
 * list that returns a chosen density, and the removal of another device after a phone check. Two
 * helpers act as the system would. opened builds the next started screen, skipping intents that
 * have no component. returnResult finds the for-result intent aimed at the opened screen and
 * delivers that screen's result while the caller is paused. The opened screen must have finished
 * before returnResult reads its result.
 */
package com.belvoro.player.activity.usercenter;

import static com.belvoro.player.activity.usercenter.ProfileTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.PreferenceStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The settings screen's cache row, switches, fingerprint step and logout; player settings;
 * the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    private static void idle() {
        // Runs everything already posted to the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes started intents until one names a component, so the wanted screen must already have
     * been started when this is called.
     */
    private static <T extends Activity> ActivityController<T> opened(Class<T> type) {
        Intent intent;
        do { // permission requests are skipped
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands the result of the screen opened from the caller back to it, as the system does. */
    private static void returnResult(ActivityController<? extends Activity> caller, Activity opened) {
        // The opened screen must have set its result and finished before this runs, because its
        // result code and intent are read here.
        Intent request;
        do { // the screen's own permission request comes first
            request = shadowOf(caller.get()).getNextStartedActivityForResult().intent;
        } while (request.getComponent() == null || !request.getComponent().getClassName().equals(opened.getClass().getName()));
        // The caller is paused around receiveResult and resumed afterwards, the same order the
        // system uses.
        caller.pause();
        shadowOf(caller.get()).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        caller.resume();
    }

    @Test
    public void cacheSwitchesFingerprintAndLogout() throws Exception {
        String uid = ProfileTest.login("13900000025");
        // A 3 × 1024-byte file in the cache directory makes the cache row read "3KB".
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        FingerprintManager fingerprints = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        // The shadow sensor reports hardware and one enrolled fingerprint, so the fingerprint row
        // can be turned on.
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        waitFor(() -> "3KB".equals(settings.linearCleanCache.infoView.getText().toString()));
        settings.linearCleanCache.performClick();
        idle();
        assertFalse(junk.exists());
        assertEquals("", settings.linearCleanCache.infoView.getText().toString());

        settings.cboxPlayerSkip.performClick();
        settings.cboxWifiPlayer.performClick();
        assertFalse(settings.cboxPlayerSkip.isChecked());
        PreferenceStore player = new PreferenceStore().withName("VideoPlayerSetting");
        // Each key is read with a default opposite to the expected value, so the asserts pass only
        // if the screen actually wrote the value. player_setting_continue was never clicked, yet
        // it reads true against a default of false.
        assertFalse(player.getBoolean("player_setting_skip", true));
        assertFalse(player.getBoolean("mobile_player_alter", true));
        assertTrue(player.getBoolean("player_setting_continue", false));

        // Fingerprint login turns on only after the phone code of the verify step.
        settings.linearFingerprint.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog alone leaves the switch off until the verify step returns.
        assertFalse(settings.cboxFingerprint.isChecked());
        ActivityController<FingerprintSwitchVerifyActivity> verify = opened(FingerprintSwitchVerifyActivity.class);
        // The code issued at login is kept, so the wait below sees a freshly sent code rather than
        // the old one.
        String before = ApiServer.lastCode("13900000025");
        verify.get().findViewById(R.id.txt_post_code).performClick();
        waitFor(() -> ApiServer.lastCode("13900000025") != null && !ApiServer.lastCode("13900000025").equals(before));
        ((TextView) verify.get().findViewById(R.id.edit_code)).setText(ApiServer.lastCode("13900000025"));
        verify.get().findViewById(R.id.txt_title_right).performClick();
        waitFor(verify.get()::isFinishing);
        returnResult(controller, verify.get());
        assertTrue(settings.cboxFingerprint.isChecked());

        // Switches persist across a restart.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.cboxPlayerSkip.isChecked());
        assertFalse(again.cboxWifiPlayer.isChecked());
        assertTrue(again.cboxPlayerCont.isChecked());
        assertTrue(again.cboxFingerprint.isChecked());

        again.btnLoginOut.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(DatabaseManager.getLastLoginUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // The server's device list for the user empties after logout, but only asynchronously, so
        // it is polled.
        waitFor(() -> ApiServer.devices(uid).isEmpty());
    }

    @Test
    public void playerSettingsReturnTheChosenItem() {
        ActivityController<SettingPlayerActivity> controller = Robolectric.buildActivity(SettingPlayerActivity.class).setup();
        SettingPlayerActivity player = controller.get();
        player.linearDensity.performClick();
        ActivityController<SettingPlayerListActivity> list = opened(SettingPlayerListActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // Measuring and laying out the list gives it child rows. The touch at x 10 and 5 px below
        // row 2's top then hits that row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        String chosen = ((TextView) rows.getChildAt(2).findViewById(R.id.txt_name)).getText().toString();
        View row = rows.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
        // The list is finished first so returnResult can read its result.
        list.get().finish();
        returnResult(controller, list.get());
        assertEquals(chosen, player.linearDensity.infoView.getText().toString());
        // The stored density equals the tapped position, 2.
        assertEquals(2, new PreferenceStore().withName("VideoPlayerSetting").getInt("density_v1"));
    }

    @Test
    public void anotherDeviceIsListedAndRemovedAfterThePhoneCheck() throws Exception {
        String uid = ProfileTest.login("13900000035");
        // A second device on the server makes the list show two rows: this phone and the tablet.
        ApiServer.addDevice(uid, "Tablet");
        ActivityController<DevicesManagerActivity> controller = Robolectric.buildActivity(DevicesManagerActivity.class).setup();
        DevicesManagerActivity devices = controller.get();
        waitFor(() -> devices.deviceAdapter.getItemCount() == 2);
        RecyclerView rows = devices.findViewById(R.id.recycler_view);
        // Exact 1080 × 1920 specs give the rows a real size, so the clicked child is laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // The server's order is not fixed, so the tablet's index is computed, and the other row
        // must be the one marked as this phone.
        int other = "Tablet".equals(devices.deviceAdapter.getData().get(0).getIdentifier()) ? 0 : 1;
        assertEquals("本机", ((TextView) rows.getChildAt(1 - other).findViewById(R.id.txt_symbol)).getText().toString());
        rows.getChildAt(other).performClick();

        // The server asks for the phone check first (-1015); the removal follows it.
        waitFor(() -> ApiServer.hits("belvoro/configure/delDevice") == 1);
        // Idling runs the response handling, which starts the phone verify screen that opened then
        // picks up.
        idle();
        ActivityController<PhoneVerifyActivity> verify = opened(PhoneVerifyActivity.class);
        String before = ApiServer.lastCode("13900000035");
        verify.get().findViewById(R.id.txt_post_code).performClick();
        waitFor(() -> ApiServer.lastCode("13900000035") != null && !ApiServer.lastCode("13900000035").equals(before));
        ((TextView) verify.get().findViewById(R.id.edit_code)).setText(ApiServer.lastCode("13900000035"));
        verify.get().findViewById(R.id.txt_title_right).performClick();
        waitFor(verify.get()::isFinishing);
        returnResult(controller, verify.get());
        // The removal is sent again after the verification, so the list drops to one row and the
        // server keeps only this phone.
        waitFor(() -> devices.deviceAdapter.getItemCount() == 1);
        assertEquals(1, ApiServer.devices(uid).size());
    }
}
