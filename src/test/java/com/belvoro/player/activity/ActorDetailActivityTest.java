/*
 * Robolectric tests of the path from a movie's cast to a person's page to a photo, and of the
 * photo browser's exit on an empty list. The first test signs in through PlayTestSupport, starts
 * the movie detail for id 101 and waits for its cast list to fill. It taps the first person with
 * synthetic touch events, then checks the person's name, two works, two photos and a browser
 * opened on the first of two photos. The second builds the browser directly with an empty list
 * extra and checks that it finishes during setup.
 */
package com.belvoro.player.activity;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A person of a movie's cast opens their page with their works and photos, and a photo
 * opens full screen; the photo browser closes on an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class ActorDetailActivityTest {

    /**
     * Sends a down and an up 50 ms apart at the child's centre, in the list's coordinates, so the
     * tap goes through the list's own touch handling.
     */
    private static void tap(RecyclerView list, int index) {
        // index is a child index among laid-out rows, not an adapter position, so that row has to
        // be on screen.
        View child = list.getChildAt(index);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void anActorOfTheCastOpensWithWorksAndAPhotoOpensFullScreen() throws Exception {
        signIn("13800000015");
        Application app = RuntimeEnvironment.getApplication();
        MovieDetailInfoActivity.start(app, "101", null, null);
        MovieDetailInfoActivity detail = startedActivity(MovieDetailInfoActivity.class);
        RecyclerView cast = detail.findViewById(R.id.recycler_view_actor);
        // Waits for the cast to bind, because tapping an empty list would find no child.
        waitFor(() -> cast.getChildCount() > 0);
        tap(cast, 0);

        ActorDetailActivity actor = startedActivity(ActorDetailActivity.class);
        RecyclerView works = actor.findViewById(R.id.recycler_view_works);
        RecyclerView photos = actor.findViewById(R.id.recycler_view_photos);
        // The name check confirms the person's data has bound; the photo check makes sure there is
        // a row to click below.
        waitFor(() -> "艾伦·沃克".equals(((TextView) actor.findViewById(R.id.txt_name)).getText().toString())
                && photos.getChildCount() > 0);
        // Counts come from the adapters, so rows not laid out still count.
        assertEquals(2, works.getAdapter().getItemCount());
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(0).findViewById(R.id.img).performClick();

        PhotosBrowseActivity browser = startedActivity(PhotosBrowseActivity.class);
        // The first of two photos shows as 1/2, a one-based index.
        assertEquals("1/2", ((TextView) browser.findViewById(R.id.txt_index)).getText().toString());
        assertEquals(2, ((ViewPager) browser.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void thePhotoBrowserClosesOnAnEmptyList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotosBrowseActivity.class);
        intent.putStringArrayListExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_key_string), new ArrayList<>());
        PhotosBrowseActivity browser = Robolectric.buildActivity(PhotosBrowseActivity.class, intent).setup().get();
        // isFinishing is true once finish has been called, even though the activity still exists.
        assertTrue(browser.isFinishing());
    }
}
