/*
 * Drives real playback screens with StandInMedia and the main looper's virtual clock. Each test
 * signs in, opens a screen, gets past the data tip with playing, then advances time with play. The
 * player's position, its timers and its completion therefore fire without real waiting. ApiServer
 * state shows what progress was reported and uploaded. StandInMedia keeps a duration a test sets,
 * so resetMedia clears it after each test so that the next one starts from the default.
 */
package com.belvoro.player.activity;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.widget.media.DefaultVideoPlayer;
import com.shuyu.gsyvideoplayer.StandInMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Online playback from the detail screen, progress reported while playing and saved and
 * uploaded on leaving, the five-minute trial of a member-only movie, and the end recommendations
 * after the last episode.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetMedia() {
        StandInMedia.reset();
    }

    /**
     * Returns the player only once it reports CURRENT_STATE_PLAYING, so every caller starts timing
     * from actual playback.
     */
    private static DefaultVideoPlayer playing(VideoPlayerActivity activity) throws Exception {
        DefaultVideoPlayer player = activity.findViewById(R.id.video_player);
        // The stand-in network is mobile data: the player waits behind the data tip until "continue".
        waitFor(player::isWifiTipShowing);
        player.findViewById(R.id.btn_play_continue).performClick();
        waitFor(() -> player.getCurrentState() == DefaultVideoPlayer.CURRENT_STATE_PLAYING);
        return player;
    }

    /**
     * Idling the main looper for a duration runs every posted task due within it, so minutes of
     * playback take no real time.
     */
    private static void play(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void playFromDetailAdvancesReportsAndSavesOnLeaving() throws Exception {
        String uid = signIn("13800000012");
        // 6120 s is 102 minutes, far more than the 60 s head plus 30 s played, so the film cannot
        // end during this test.
        StandInMedia.setDefaultDuration(6120 * 1000L);
        MovieDetailInfoActivity.start(app, "101", null, null);
        MovieDetailInfoActivity detail = startedActivity(MovieDetailInfoActivity.class);
        waitFor(() -> detail.getMovieDetail() != null);
        detail.findViewById(R.id.btn_play).performClick();
        VideoPlayerActivity activity = startedActivity(VideoPlayerActivity.class);
        DefaultVideoPlayer player = playing(activity);
        // Skipping is on by default: the film starts after its 60 s head.
        int start = player.getCurrentPositionWhenPlaying();
        assertTrue(start >= 60000);
        play(Duration.ofSeconds(30));
        // Thirty seconds of looper time must move the position at least 29000 ms: starting at
        // 60000 it must reach 89000 or more.
        assertTrue(player.getCurrentPositionWhenPlaying() >= start + 29000);
        // The progress timer reports every 10 s while the screen is open.
        waitFor(() -> ApiServer.progress(uid, "101", "10101") >= 60);

        player.getBackButton().performClick();
        assertTrue(activity.isFinishing());
        // Saved on this device first (seconds), then uploaded: the record is marked sent and the
        // server resumes from the same second.
        int saved = DownloadManager.queryPlayRecords("101", "10101").get(0).getPosition();
        // Seconds: a start of at least 60 plus 30 played gives 90, and the upper bound 120 allows
        // for a later start.
        assertTrue(saved >= 90 && saved < 120);
        // An empty local query is the signal the test uses that the upload has finished; only then
        // is the server value compared.
        waitFor(() -> DownloadManager.queryPlayRecords("101", "10101").isEmpty());
        assertEquals(saved, ApiServer.progress(uid, "101", "10101"));
    }

    @Test
    public void memberOnlyMovieStopsANonMemberAfterFiveMinutes() throws Exception {
        signIn("13800000013");
        // Launched straight into movie 102, episode 10201; the rest of the test relies on this
        // movie being member-only for this new user.
        VideoPlayerActivity.launch(app, "102", "10201", "城市追光");
        VideoPlayerActivity activity = startedActivity(VideoPlayerActivity.class);
        DefaultVideoPlayer player = playing(activity);
        // Before the limit the expiry notice shows and the error panel stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_expire).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_error_tips).getVisibility());
        // Five minutes of looper time reach the 300000 ms trial limit, after which the panel
        // shows, the player pauses and the position stays at or below 300000.
        play(Duration.ofMinutes(5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_error_tips).getVisibility());
        assertEquals("开通会员", ((TextView) activity.findViewById(R.id.btn_error_confirm)).getText().toString());
        assertEquals(DefaultVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertTrue(player.getCurrentPositionWhenPlaying() <= 300000);
    }

    @Test
    public void theEndOfTheLastEpisodeOpensTheEndRecommendations() throws Exception {
        signIn("13800000014");
        // A 90 s film minus the 60 s head leaves 30 s, so 40 s of play runs past its end.
        StandInMedia.setDefaultDuration(90 * 1000L);
        VideoPlayerActivity.launch(app, "101", "10101", "星际迷航者");
        VideoPlayerActivity activity = startedActivity(VideoPlayerActivity.class);
        playing(activity);
        play(Duration.ofSeconds(40));
        // Reaching the end of the last episode finishes the player and starts
        // PlayerEndRecommendActivity.
        assertTrue(activity.isFinishing());
        PlayerEndRecommendActivity end = startedActivity(PlayerEndRecommendActivity.class);
        RecyclerView list = end.findViewById(R.id.recycler_view);
        // Recommendations load asynchronously; this waits for at least one item before the text
        // check.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) end.findViewById(R.id.txt_content)).getText().length() > 0);
    }
}
