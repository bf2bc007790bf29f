/*
 * The test signs a user in directly through the local database and then opens settings from the
 * mine tab. It checks that the cache size shows and that cleaning it removes a planted file. It
 * checks that turning off the skip switch is stored in preferences. It then logs out through the
 * confirm dialog and checks the outcome: the stored user is gone, the login screen starts, the
 * home screen finishes and the server drops the device.
 */
package com.belvoro.player.fragment.usercenter;

import static com.belvoro.player.fragment.usercenter.AboutUsFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.widget.LinearItemView;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * From the mine tab: the settings page shows the cache size and cleans it, keeps the skip
 * switch and logs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Test
    public void mineTabSettingsCleanTheCacheKeepTheSkipSwitchAndLogOut() throws Exception {
        // Creates the user on the server and registers a device whose token is stored locally. The
        // isLastUser flag marks the row as the last login user that the app signs in with.
        String uid = ApiServer.createUser("13900000045");
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(ApiServer.addDevice(uid, "phone"));
        user.setPhone("13900000045");
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);
        // External storage is marked mounted so the external cache directory is in use and is
        // counted and cleaned.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 2048-byte file in the external cache adds to the size shown, so the size is given in
        // KB.
        File junk = new File(app.getExternalCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }

        Robolectric.setupContentProvider(OkDownloadProvider.class); // as a device does before the app
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        home.findViewById(R.id.ll_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinearItemView cache = home.findViewById(R.id.linear_clean_cache);
        waitFor(() -> cache.infoView.getText().toString().endsWith("KB")); // the junk and the app's own caches
        cache.performClick();
        // An empty info text shows that cleaning finished, and the planted file must then be gone.
        waitFor(() -> "".equals(cache.infoView.getText().toString()));
        assertFalse(junk.exists());

        home.findViewById(R.id.cbox_player_skip).performClick();
        // The skip preference is read with a default of true, so false proves the click stored it.
        assertFalse(new PreferenceStore().withName("VideoPlayerSetting").getBoolean("player_setting_skip", true));

        home.findViewById(R.id.btn_login_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DatabaseManager.getLastLoginUser());
        Intent next;
        // Starts without a component, such as a permission request, are skipped until one names an
        // activity class.
        do { // the screen's permission request is skipped
            next = shadowOf(app).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logout removes the device on the server asynchronously, so the test waits until the user
        // has no devices.
        waitFor(() -> ApiServer.devices(uid).isEmpty());
    }
}
