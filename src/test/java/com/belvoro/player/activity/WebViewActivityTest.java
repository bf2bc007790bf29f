/*
 * Opens web screens from URLs on the test server, whose base is read from the belvoro.server
 * system property, and checks what they loaded through Robolectric's WebView shadow. The article
 * test waits for the linked-movie list and follows a tap into the detail screen. The web test
 * calls the JsBridge registered under "App" directly, as page script would, and checks the
 * screens, logged events and dialog it produces. Each screen is built from the intent its static
 * start method queued on the application.
 */
package com.belvoro.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.bridge.JsBridge;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEventModel;
import com.belvoro.player.widget.ShareDialog;

import apiserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An article page with its linked movies, and a web page whose JS bridge opens membership
 * purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    @Test
    public void articleOpensWithItsMoviesAndATapOpensOne() throws Exception {
        // The path is appended directly, so the property value must end with a slash.
        String url = System.getProperty("belvoro.server") + "page/article-1";
        ArticleDetailActivity.start(app, url, "1");
        // start only queues the intent; building the activity from it gives the screen the same
        // extras a real launch would.
        final ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
        // Waits until the adapter holds the article's three movies and position 0 has a view
        // holder, so the tap below has a view to click.
        SearchMovieActivityTest.await(() -> a.recyclerView.getAdapter() != null
                && a.recyclerView.getAdapter().getItemCount() == 3
                && a.recyclerView.findViewHolderForAdapterPosition(0) != null);

        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped first movie's id travels under the "intent_key_id" extra.
        assertEquals("103", detail.getStringExtra("intent_key_id"));
    }

    @Test
    public void webPageLoadsAndTheBridgeOpensMembershipPurchase() {
        String url = System.getProperty("belvoro.server") + "page/credit";
        WebViewActivity.start(app, url);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs posted main-thread work so the load has been issued before the URL check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());

        JsBridge bridge = (JsBridge) shadowOf(a.webView).getJavascriptInterface("App");
        // req_rent_pay returns "1" and, as its side effect, starts RentPayActivity.
        assertEquals("1", bridge.req_rent_pay());
        assertEquals(RentPayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        boolean logged = false;
        for (LocalEventModel event : DatabaseManager.getEvents()) {
            // The OR accumulates over all local events, so any single event whose data contains
            // the quoted "12.1" passes; order and count do not matter.
            logged |= event.getEventData().contains("\"12.1\"");
        }
        assertTrue(logged);

        // An empty argument gets "0" and a non-empty one "1"; the dialog is looked up after the
        // looper runs, because its show is posted.
        assertEquals("0", bridge.req_share_third(""));
        assertEquals("1", bridge.req_share_third("1"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("ShareDialog") instanceof ShareDialog);
    }
}
