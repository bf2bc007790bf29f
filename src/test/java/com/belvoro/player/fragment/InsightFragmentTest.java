/*
 * Drives the discover tab under Robolectric against the local ApiServer. A signed-in user is
 * written straight into the database, Wi-Fi is reported, and the home screen starts with the
 * download library's provider in place. The test then follows the trailer feed item by item and
 * checks the collect action in both the app's ListCache and on the server. Finally it catches the
 * detail screen started from the feed.
 */
package com.belvoro.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.repository.ListCache;
import com.liulishuo.okdownload.OkDownloadProvider;

import apiserver.ApiServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The discover tab on Wi-Fi: the trailer feed plays its current item, the arrows move the
 * playback along, the playlist button collects the movie and the detail button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /**
     * Polls the condition up to 250 times. Each round sleeps 20 ms of real time for background
     * work and advances the main looper by 100 ms. That allows about 5 seconds real and 25 seconds
     * of looper time before the final check fails with its message.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", condition.call());
    }

    @Test
    public void discoverTabPlaysTrailersOneAtATime() throws Exception {
        // Sets up a fresh server and a single stored user, marked as the last user, holding a
        // token from a device added on the server.
        ApiServer.reset();
        String uid = ApiServer.createUser("13800000021");
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(ApiServer.addDevice(uid, "phone"));
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // The download library's manifest provider, which a device creates before the app starts.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_find).performClick();
        final InsightFragment f = (InsightFragment) home.getSupportFragmentManager()
                .findFragmentByTag(InsightFragment.class.getName());
        // Waits for five feed items and playback on the first one: position 0 and the first
        // trailer's title.
        await(() -> f.adapter.getItemCount() == 5 && f.isPlaying());
        assertEquals("星际迷航者 终极预告", f.txtTitle.getText().toString());
        assertEquals(0, f.player.getPlayPosition());

        // The right arrow moves playback to position 1, and the adapter's current item must follow
        // it as movie 102.
        f.icRight.performClick();
        await(() -> f.player.getPlayPosition() == 1 && f.isPlaying());
        assertEquals("102", f.adapter.getItem(f.adapter.getCurrentPosition()).getMid());
        assertEquals("城市追光 先导预告", f.txtTitle.getText().toString());

        f.getView().findViewById(R.id.ll_collect).performClick();
        await(() -> ListCache.getInstance().hasMid("102"));
        assertEquals("[102]", ApiServer.collections(uid).toString());

        // The looper is idled first, so work posted by the collect step has run before the detail
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        f.getView().findViewById(R.id.ll_detail).performClick();
        // Other screens may have been started earlier, so started intents are read off until the
        // detail screen's intent comes up.
        Intent detail = shadowOf(app).getNextStartedActivity();
        while (detail != null && !MovieDetailInfoActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("102", detail.getStringExtra("intent_key_id"));
    }
}
