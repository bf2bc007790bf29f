/*
 * Checks the genre picker's three-pick rule against the server. A user is created on the server
 * and written straight into the local database, so the screen runs with an account. Items on the
 * pager's first page are then tapped, and the server's stored interests show whether a submit
 * happened.
 */
package com.belvoro.player.activity;

import static com.belvoro.player.activity.PlayTestSupport.await;
import static com.belvoro.player.activity.PhoneLoginTest.grantStartPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Two picks do not submit, exactly three picks submit those three genres.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMovieTypeTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void exactlyThreePicksSubmit() throws Exception {
        grantStartPermissions();
        // The local row carries the uid and a token the server issued for this device, and is
        // flagged with isLastUser.
        final String uid = ApiServer.createUser("13700137003");
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(ApiServer.addDevice(uid, "robolectric"));
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);

        UserMovieTypeActivity screen = Robolectric.buildActivity(UserMovieTypeActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pager builds its pages after setup, so its first child is awaited; that child is the
        // RecyclerView of genres.
        final RecyclerView page = await(() -> pager.getChildCount() > 0 ? (RecyclerView) pager.getChildAt(0) : null);
        // Robolectric does not lay views out on its own, so a manual measure and a 1080×1200
        // layout create view holders for the first positions; without them
        // findViewHolderForAdapterPosition returns null.
        page.measure(0, 0);
        page.layout(0, 0, 1080, 1200);
        for (int i = 0; i < 2; i++) {
            page.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
        // The handler is called directly, bypassing the button, to check that it sends nothing
        // with only two picks.
        screen.onBtnNextClicked();
        // A fixed 300 ms wait is used because the check is that nothing arrives, which await
        // cannot poll for; empty interests afterwards mean no submit reached the server.
        Thread.sleep(300);
        assertTrue(ApiServer.user(uid).getJSONArray("interests").isEmpty());

        page.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
        screen.findViewById(R.id.btn_next).performClick();
        // Polls until the server holds a non-empty interests array; returning null is await's
        // signal for "not yet".
        JSONArray interests = await(() -> {
            JSONArray a = ApiServer.user(uid).getJSONArray("interests");
            return a.isEmpty() ? null : a;
        });
        assertEquals(3, interests.size());
    }
}
