/*
 * Drives HomeActivity against ApiServer, with a signed-in non-member written straight into the
 * greenDAO user table before each test. The test grants permissions and seeds a last-known network
 * location before the activity is built, because the screen reads them while starting. It then
 * checks tab switching through AppConfig.currentTabId and fragment visibility, the unread badge
 * sum, the started upgrade service, the stored app config, the recorded location event and the
 * two-press back exit. Users are deleted before and after, so the next test starts with no stored
 * login.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEventModel;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.PreferenceStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * The home shell: five tabs each showing its own fragment, the badges, the app config, the
 * upgrade check, the location event and the double-back exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void loggedInNonMember() {
        // The reset clears server-side users and sessions from earlier tests. The local event
        // table is emptied too, so locationEvent can only find this run's event.
        ApiServer.reset();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao().deleteAll();
        String uid = ApiServer.createUser("13800000010");
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(ApiServer.addDevice(uid, "phone"));
        user.setPhone("13800000010");
        user.setState(2);
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);
    }

    @After
    public void logOut() {
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    /**
     * Scans every stored local event and returns the raw data of the first one whose JSON has
     * scene_id "26", or null when none matches. Event data that is not JSON makes new JSONObject
     * throw, which fails the test.
     */
    private static String locationEvent() throws Exception {
        for (LocalEventModel event : DatabaseManager.getEvents()) {
            if ("26".equals(new JSONObject(event.getEventData()).optString("scene_id"))) {
                return event.getEventData();
            }
        }
        return null;
    }

    /** The text a toast shows (the toast helper puts it in a view of its own). */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Searches depth-first. The loop condition both checks that the view is a group and bounds
        // the index, so a view that is neither text nor group returns null at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textOf(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void homeSwitchesTabsShowsBadgesLoadsConfigAndExitsOnTheSecondBack() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the fragment transactions and other work posted during setup, so fragment
        // visibility is final before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_movie, AppConfig.getInstance().currentTabId);
        assertFalse(home.movieHomeFragment.isHidden());
        assertTrue(home.userCenterFragment.isHidden());

        home.tabMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_mine, AppConfig.getInstance().currentTabId);
        assertFalse(home.userCenterFragment.isHidden());
        assertTrue(home.movieHomeFragment.isHidden());
        assertTrue(home.cacheTaskFragment.isHidden());

        // A non-member sees the VIP prompt; the unread badge sums messages, replies and notices.
        assertEquals(View.VISIBLE, home.imgHomeTabBarVip.getVisibility());
        AppConfig.getInstance().unread = 2;
        AppConfig.getInstance().unreadNotice = 1;
        AppConfig.getInstance().unreadReplyCount = 0;
        // With the counts 2, 1 and 0, the badge must show 2 + 1 + 0 = 3.
        home.refreshUnreadCount();
        assertEquals(View.VISIBLE, home.txtUnreadNum.getVisibility());
        assertEquals("3", home.txtUnreadNum.getText().toString());

        // The upgrade check runs, the app config is stored and the location is recorded.
        assertEquals(AppUpgradeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The config arrives from the server on another thread. The loop idles and sleeps for up
        // to 200 × 50 ms = 10 s until splash_activity_url is no longer empty; if it never arrives,
        // the assertion below fails.
        for (int i = 0; i < 200 && new PreferenceStore(app).withName("appConfigStore").getString("splash_activity_url").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("101", new PreferenceStore(app).withName("appConfigStore").getString("splash_activity_url"));
        String location = locationEvent();
        // The event text must contain both seeded coordinates, and the message argument prints the
        // whole event on failure. If no event was found, the null makes the call throw instead.
        assertTrue(location, location.contains("31.23") && location.contains("121.47"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and shows only the exit toast, leaving the activity open.
        // The second press, sent with no delay, finishes it.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.double_click_exit), textOf(ShadowToast.getLatestToast().getView()));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
