/*
 * Checks the mine tab for a member, for a non-member with unread pushed movies, and with no user
 * signed in. It uses the home-screen helpers from MovieHomeFragmentTest against the local
 * ApiServer. Rows are verified by the child fragment placed in the tab's container, or by the
 * activity the header starts.
 */
package com.belvoro.player.fragment;

import static com.belvoro.player.fragment.MovieHomeFragmentTest.logIn;
import static com.belvoro.player.fragment.MovieHomeFragmentTest.startHome;
import static com.belvoro.player.fragment.MovieHomeFragmentTest.tap;
import static com.belvoro.player.fragment.MovieHomeFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.fragment.usercenter.GiftCardExchangeUserFragment;
import com.belvoro.player.fragment.usercenter.RentPayFragment;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab shows the logged-in user (nick, membership) with the server's count of pushed movies,
 * and its rows open their screens beside them; logged out, the header leads to login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    @After
    public void loggedOut() {
        ApiServer.reset();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        // pushMovieNum lives on the AppConfig instance, so without this reset one test's count
        // would carry into the next.
        AppConfig.getInstance().pushMovieNum = 0;
    }

    /**
     * Opens the mine tab and idles the looper, so the tab's fragment is attached and can be found
     * by its class-name tag.
     */
    private static UserCenterFragment openMineTab() {
        HomeActivity activity = startHome();
        activity.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (UserCenterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UserCenterFragment.class.getName());
    }

    @Test
    public void mineTabShowsTheUserAndARowOpensItsScreen() throws Exception {
        // For a member, the nick comes from the server's user record and the VIP mark is shown.
        String uid = logIn("13900000161", true);
        UserCenterFragment mine = openMineTab();
        assertEquals(ApiServer.user(uid).getString("nick"), mine.txtNick.getText().toString());
        assertEquals(View.VISIBLE, mine.imgVip.getVisibility());

        // Each row replaces the child fragment in the container. Idling lets the transaction
        // commit before the container is read.
        mine.llRecharge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.getChildFragmentManager().findFragmentById(R.id.container) instanceof RentPayFragment);
        mine.llCoupons.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.getChildFragmentManager().findFragmentById(R.id.container) instanceof GiftCardExchangeUserFragment);
    }

    @Test
    public void pushedMoviesBadgeShowsTheServersCountUntilItsRowIsOpened() throws Exception {
        String uid = logIn("13900000162", false);
        // A message of type 3 gives the server an unread count for pushed movies; the badge shows
        // that count as text.
        ApiServer.addMessage(uid, 3, "推荐", "1");
        UserCenterFragment mine = openMineTab();
        waitUntil(() -> mine.txtUnreadPushMovie.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(ApiServer.unread(uid, 3)), mine.txtUnreadPushMovie.getText().toString());
        // Not a member: no badge, and the line says so.
        assertEquals(View.GONE, mine.imgVip.getVisibility());
        assertEquals(mine.getString(R.string.tabs_mine_not_vip), mine.txtVip.getText().toString());

        // Opening the row hides the badge (invisible, not gone) and zeroes the stored count.
        mine.llPushMovie.performClick();
        assertEquals(View.INVISIBLE, mine.txtUnreadPushMovie.getVisibility());
        assertEquals(0, AppConfig.getInstance().pushMovieNum);
    }

    @Test
    public void loggedOutTheHeaderLeadsToLogin() {
        UserCenterFragment mine = openMineTab();
        assertEquals(mine.getString(R.string.tabs_mine_login), mine.txtNick.getText().toString());
        // Uses tap, since the portrait's listener may be ButterKnife's debounced one; with no
        // user, it starts the login screen.
        tap(mine.imgPortrait);
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
