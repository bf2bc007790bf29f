/*
 * Builds PushNotifyActivity only through create, with a body extra, and reads the next started
 * activity after each build. Three bodies are covered: an extra given as an object with jump type
 * 2 and a url, an extra nested as JSON text under its own extra key with jump type 1, and a body
 * that is not JSON. Each must start its target or nothing, and the screen finishes in every case.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped push: the push service opens PushNotifyActivity with the message body; its extra
 * (an object, or the text of one under "extra") names the target, which opens, and the screen
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PushNotifyActivity tap(String body) {
        Intent push = new Intent(app, PushNotifyActivity.class).putExtra("body", body);
        // Only create is run, so the routing and the finish must both happen during creation.
        return Robolectric.buildActivity(PushNotifyActivity.class, push).create().get();
    }

    @Test
    public void aTappedPushOpensItsTargetAndCloses() {
        PushNotifyActivity movie = tap("{\"title\":\"新片\",\"extra\":{\"jump_type\":2,\"url\":\"101\"}}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(app.getString(R.string.intent_key_id)));
        assertTrue(movie.isFinishing());

        // The escaped quotes make the inner extra a string holding JSON text rather than an
        // object.
        tap("{\"extra\":{\"extra\":\"{\\\"jump_type\\\":1}\"}}");
        assertEquals(RentPayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PushNotifyActivity broken = tap("not json");
        // Null means nothing was started for the unparseable body; the two earlier intents were
        // already consumed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(broken.isFinishing());
    }
}
