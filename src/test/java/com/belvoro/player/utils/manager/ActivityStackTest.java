/*
 * Checks that ActivityStack tracks activities as Robolectric creates them, with no registration by
 * the test, and that finishAllExcept finishes every activity but those of the kept class.
 */
package com.belvoro.player.utils.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * A second activity class gives finishAllExcept a class to keep that differs from the first
     * activity's class.
     */
    public static class OtherActivity extends Activity {
    }

    @Test
    public void theStackFollowsTheActivitiesTheAppStarts() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        OtherActivity top = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ActivityStack stack = ActivityStack.getInstance();
        // The most recently set up activity is the top one.
        assertSame(top, stack.getTopActivity());
        assertTrue(stack.hasActivity(OtherActivity.class));

        stack.finishAllExcept(OtherActivity.class);
        assertTrue(first.isFinishing());
        assertFalse(top.isFinishing());
    }
}
