/*
 * Downloads one episode through DownloadManager while Wi-Fi is reported, then removes every
 * network and opens CacheVideoPlayerActivity for the same movie and episode ids. It checks that
 * the player reaches the playing state with the saved file path as its source. After the test the
 * server property is set back and CacheJobTest.clean removes the download state, so later tests
 * find the server again and no leftover tasks.
 */
package com.belvoro.player.activity;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.belvoro.player.R;
import com.belvoro.player.download.CacheJobTest;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.widget.media.DefaultVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * A downloaded episode plays in the offline player from its file while there is no network.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheVideoPlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void serverBack() {
        // ApiServer.start() is called again here only for its base URL. The test overwrote the
        // property with another value, and leaving that in place would break every later test that
        // talks to the server.
        System.setProperty("belvoro.server", ApiServer.start());
        CacheJobTest.clean();
    }

    @Test
    public void downloadedEpisodePlaysFromItsFileOffline() throws Exception {
        signIn("13800000032");
        CacheJobTest.wifi(app);
        DownloadManager.createDownloadTask("101", "10101", ApiServer.start() + "media/v/101/10101/sd.mp4",
                "星际迷航者", null, null, null, 1, 0, 0, 6120, 0, null);
        // The download runs off the main thread, so waitFor idles the main looper until the movie
        // lists exactly one completed episode; it fails once its bound runs out.
        waitFor(() -> DownloadManager.listCompletedEpisodesForMovie("101").size() == 1);
        // The saved path is read only after completion, because it is the value the player is
        // expected to play.
        String path = DownloadManager.findEpisode("101", "10101").getTsSavePath();

        // no network: nothing connected, the server out of reach
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        System.setProperty("belvoro.server", "http://127.0.0.1:9/");
        CacheVideoPlayerActivity.launch(app, "101", "10101", "星际迷航者", null);
        CacheVideoPlayerActivity activity = startedActivity(CacheVideoPlayerActivity.class);
        DefaultVideoPlayer player = activity.findViewById(R.id.video_player);
        waitFor(() -> player.getCurrentState() == DefaultVideoPlayer.CURRENT_STATE_PLAYING);
        // The player's source must equal the saved file path, not the download URL, which shows it
        // played the local file.
        assertEquals(path, player.getSourceUrl());
    }
}
