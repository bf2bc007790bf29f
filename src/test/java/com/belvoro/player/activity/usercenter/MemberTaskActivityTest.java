/*
 * Drives the member-task screen against the local ApiServer. A freshly logged-in user with one
 * third-party binding sees that task ready to claim and the other tasks still to do. A to-do task
 * opens the profile screen. Claiming the done task's reward changes its label, makes it
 * unclickable, and leaves exactly one reward request and one new coupon on the server.
 */
package com.belvoro.player.activity.usercenter;

import static com.belvoro.player.activity.usercenter.ProfileTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * The member tasks list their states; a task to do opens its screen, a done task's reward is
 * claimed once.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTaskActivityTest {

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Test
    public void tasksListTheirStatesAndADoneTasksRewardIsClaimedOnce() throws Exception {
        String uid = ProfileTest.login("13900000028");
        // The binding is made before the activity is built, so the task states the screen loads
        // already report this task as done.
        ApiServer.bindThirdParty(uid, 1, "wx-28"); // the WeChat task is done
        MemberTaskActivity tasks = Robolectric.buildActivity(MemberTaskActivity.class).setup().get();
        waitFor(() -> "领取时长".equals(tasks.txtSetWechat.getText().toString()));
        assertEquals("去完成", tasks.txtSetAvatar.getText().toString());
        assertEquals("去完成", tasks.txtSetQq.getText().toString());

        tasks.txtSetAvatar.performClick();
        Intent open;
        do { // the screen's permission request is skipped
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (open.getComponent() == null);
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());

        // Coupons are counted before the claim, so the final check measures only what the claim
        // adds.
        int coupons = ApiServer.coupons(uid).size();
        tasks.txtSetWechat.performClick();
        waitFor(() -> "已领取".equals(tasks.txtSetWechat.getText().toString()));
        assertFalse(tasks.txtSetWechat.isClickable());
        // The second click lands on a view that is no longer clickable. Draining the main looper
        // afterwards gives any request it might send a chance to run, so the hit count of one
        // below proves the reward is claimed only once.
        tasks.txtSetWechat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ApiServer.hits("belvoro/account/getMissionReward"));
        assertEquals("2", ApiServer.tasks(uid).getString("bind_weixin"));
        assertEquals(coupons + 1, ApiServer.coupons(uid).size());
    }
}
