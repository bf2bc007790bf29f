/*
 * Static helpers shared by the screen tests, all working through Robolectric shadows of the one
 * application and its main looper. signIn resets ApiServer and writes a single last user into
 * greenDAO. startedActivity consumes recorded start intents until the wanted class appears, then
 * builds that activity. waitFor and await poll a condition or value while idling the main looper
 * and sleeping, so replies from io threads get delivered. latestToastText reads the custom toast
 * view.
 */
package com.belvoro.player.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Test support for the screens: a signed-in user known to the server
 * stand-in, starting the activity an app call started, waiting for the Rx io threads, the latest toast.
 */
public final class PlayTestSupport {

    private PlayTestSupport() {
    }

    /** Creates the account and its session on the server and stores it as the app's login user (status 2: no member). */
    public static String signIn(String phone) {
        // start is called before reset, so the server runs even when the calling test class never
        // started it.
        ApiServer.start();
        ApiServer.reset();
        String uid = ApiServer.createUser(phone);
        // Every stored user is removed first, so the new row is the only last user.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(ApiServer.addDevice(uid, phone));
        user.setPhone(phone);
        user.setNick("nick " + phone);
        user.setState(2);
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);
        return uid;
    }

    /** Builds and shows the activity the app asked to start (as Android would); other requests, such as permission dialogs, are passed over. */
    public static <T extends Activity> T startedActivity(Class<T> type) throws Exception {
        Intent intent;
        // Each call consumes one recorded intent, so skipped intents are gone for later reads.
        // Running out of intents throws an AssertionError instead of returning null.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("expected " + type.getSimpleName() + " to be started");
            }
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        // The intent found is passed to buildActivity so the new activity sees its extras, and
        // setup brings the activity to the resumed, visible state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (requests run on io threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs 200 rounds of 10 ms looper time plus a 50 ms sleep, about 10 s of wall time. The
        // condition is checked after each idle, so a condition that already holds returns after
        // the first idle.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Runs the main looper until the server's answer has been handled and the value is there. */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            // Unlike waitFor, this runs the main-looper tasks due now without advancing the clock;
            // it makes 200 rounds with 25 ms sleeps, about 5 s.
            ShadowLooper.idleMainLooper();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The app's toasts carry their text in a custom view's message field. */
    public static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown. A toast view without the message TextView makes
        // this throw.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
