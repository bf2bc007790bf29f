/*
 * Opens SearchMovieActivity through its launch intent and drives its public views and adapters
 * against ApiServer, with search history in greenDAO cleared before each test. The first test
 * follows the default hint and hot words, the live matches while typing, a submitted search and a
 * tap on its result. It then reopens the screen to check the saved history and its clear button.
 * The other tests check that blank input sends no request, that the history shows the newest ten
 * of twelve records with a repeated word moved to the top, and that the want-to-see button turns
 * off for a reported keyword with no results.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.SearchHistory;

import apiserver.ApiServer;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Search against the server stand-in: default word and hot words, live matches while typing,
 * results on submit, the history in greenDAO across a restart, and its clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMovieActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Before
    public void clean() {
        ApiServer.reset();
        DatabaseManager.clearSearchRecords();
    }

    /**
     * Polls up to 250 times with a 20 ms sleep and a looper idle each time, about 5 s, then checks
     * once more. A late success still passes, and a timeout fails with a message.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.call());
    }

    private ActivityController<SearchMovieActivity> open() {
        // The activity is built from the intent that launch recorded, so it sees whatever extras
        // launch puts on it.
        SearchMovieActivity.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SearchMovieActivity.class, intent).setup();
    }

    @Test
    public void searchShowsHotWordsListsMatchesAndKeepsHistory() throws Exception {
        ActivityController<SearchMovieActivity> controller = open();
        final SearchMovieActivity a = controller.get();
        // The hint and the five hot words both come from the server, so this waits until both
        // answers are shown.
        await(() -> "长安密探".contentEquals(a.editSearch.getHint()) && a.keywordAdapter.getItemCount() == 5);
        assertEquals(View.GONE, a.llHistory.getVisibility());

        a.editSearch.requestFocus();
        a.editSearch.setText("星际");
        // Typing while the field has focus brings live matches, and the suggestion list must equal
        // exactly one title.
        await(() -> a.suggestAdapter.getData().equals(Arrays.asList("星际迷航者")));
        assertEquals(View.VISIBLE, a.recyclerViewKey.getVisibility());

        a.txtSearch.performClick();
        await(() -> a.searchResultAdapter.getItemCount() == 1 && a.llResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.recyclerViewKey.getVisibility());
        assertEquals("101", a.searchResultAdapter.getData().get(0).getMid());
        // A row's view holder exists only after the RecyclerView has laid it out, so the test
        // waits before clicking the cover.
        await(() -> a.recyclerViewResult.findViewHolderForAdapterPosition(0) != null);
        a.recyclerViewResult.findViewHolderForAdapterPosition(0).itemView.findViewById(com.belvoro.player.R.id.img_cover).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("intent_key_id"));
        // Deleting the text brings back the history and hot words.
        a.editSearch.setText("");
        assertEquals(View.VISIBLE, a.llDefault.getVisibility());
        controller.pause().stop().destroy();

        // The history outlives the screen and is cleared by its button.
        final SearchMovieActivity again = open().get();
        // The first history entry is the word submitted earlier, read back from the database by
        // the new activity.
        assertEquals("星际", again.historyAdapter.getData().get(0).getKeyword());
        assertEquals(View.VISIBLE, again.llHistory.getVisibility());
        again.imgClear.performClick();
        assertEquals(0, again.historyAdapter.getItemCount());
        assertEquals(View.GONE, again.llHistory.getVisibility());
        // After clearing, getSearchRecords returns null rather than an empty list.
        assertNull(DatabaseManager.getSearchRecords());
    }

    @Test
    public void blankInputIsNotSearchedAndHistoryShowsTheNewestTen() throws Exception {
        final SearchMovieActivity a = open().get();
        a.editSearch.requestFocus();
        a.editSearch.setText("   ");
        // No condition can show that a request was never sent. The test therefore sleeps 400 ms,
        // idles, and sleeps 100 ms more before counting server hits.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        assertEquals(0, ApiServer.hits("movlib/search/searchHot"));

        for (int i = 0; i < 12; i++) {
            a.submitSearch("word" + i);
            Thread.sleep(2);
        }
        a.submitSearch("word3");
        // Submitting word3 again puts it first while the list still shows ten. The database still
        // holds twelve records, so the repeat updated its record instead of adding one, and the
        // limit of ten applies only to what is shown.
        assertEquals(10, a.historyAdapter.getItemCount());
        SearchHistory newest = a.historyAdapter.getData().get(0);
        assertEquals("word3", newest.getKeyword());
        assertEquals(12, DatabaseManager.getSearchRecords().size());
    }

    @Test
    public void wantToSeeTurnsTheButtonOffForAReportedKeywordWithoutResults() throws Exception {
        final SearchMovieActivity a = open().get();
        a.editSearch.setText("无此片");
        a.submitSearch("无此片");
        await(() -> a.llResult.getVisibility() == View.VISIBLE && a.recommendAdapter.getItemCount() > 0);
        // The button is on once the empty result has loaded and recommendations are shown.
        assertTrue(a.btnSubmit.isEnabled());

        a.btnSubmit.performClick();
        // The click turns the button off at once, before the server has counted the report.
        assertTrue(!a.btnSubmit.isEnabled());
        await(() -> ApiServer.hits("movlib/search/updateUserSearch") == 1);
        // The button is turned on by hand, so that repeating the search must turn it off by itself
        // for a keyword already reported.
        a.btnSubmit.setEnabled(true);
        a.submitSearch("无此片");
        await(() -> !a.btnSubmit.isEnabled());

        a.submitSearch("星际");
        // A keyword that has results turns the button back on.
        await(() -> a.btnSubmit.isEnabled() && a.searchResultAdapter.getItemCount() == 1);
    }
}
