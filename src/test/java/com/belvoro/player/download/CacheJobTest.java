/*
 * A Robolectric test of the offline cache flow. It caches two episodes of movie 201 from the
 * detail popup while ApiServer holds the media, so each download stalls at 3072 bytes. It then
 * checks the download tab and the task list's pause-all and start-all toggle and edit button. Next
 * it releases the media, waits for complete 6144-byte files and the foreground service stop, and
 * deletes one episode from the season cache. clean and wifi reset the shared database and network
 * state around each test. task rebuilds an okdownload task from the ids, server URL and file path
 * so StatusUtil can report each download's breakpoint and running state.
 */
package com.belvoro.player.download;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.CacheTaskActivity;
import com.belvoro.player.activity.usercenter.MineCacheSeasonActivity;
import com.belvoro.player.adapter.CacheListAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.download.server.ForegroundDownloadService;
import com.belvoro.player.fragment.CacheTaskFragment;
import com.belvoro.player.widget.TitleView;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * Two episodes cached from a movie's detail are fetched by okdownload from the server
 * stand-in; the download tab shows them in progress, the task list pauses and restarts them all,
 * then the tab shows the movie under finished; the season
 * cache lists both, and deleting one there removes its file and row.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheJobTest {

    /**
     * The Robolectric application, whose shadow records the started and stopped services and the
     * latest popup checked below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** No downloads kept: the database outlives a test in this JVM. */
    public static void clean() {
        // Clears both the episode download rows and the cached movie rows.
        DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().deleteAll();
        DatabaseManager.getInstance().getDaoSession().getLocalCacheMovieModelDao().deleteAll();
    }

    /** The device is on Wi-Fi (okdownload needs a connected network). */
    public static void wifi(Application app) {
        // clean runs first, so a test set up through wifi also starts with empty download tables.
        clean();
        // ShadowNetworkInfo arguments: connected detailed state, Wi-Fi type, subtype 0, available,
        // connected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static File file(String mid, String vid) {
        // The path is the download dir, then movie id, episode id and sd.mp4; for movie 201 and
        // episode 20101 it ends in 201/20101/sd.mp4.
        return new File(DownloadManager.getInstance().getDownloadDir() + File.separator + mid + File.separator + vid + File.separator + "sd.mp4");
    }

    @Before
    public void setUp() {
        wifi(app);
    }

    @After
    public void tearDown() {
        // Held media is released before cleaning, so a test that fails while downloads are stalled
        // does not leave the server holding them for the next test.
        ApiServer.releaseMedia();
        clean();
    }

    private static void layout(View view) {
        // Robolectric lays out nothing unless asked; measuring at exactly 1080x1920 gives the
        // children real bounds, so findViewByPosition and the tap coordinates work.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void tap(RecyclerView list, int position) {
        View child = list.getLayoutManager().findViewByPosition(position);
        // The tap hits the child's centre in the list's coordinates; a child at left 0 with width
        // 1080 gives x = 540.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down/up pair is dispatched through the list as a real finger would send it, rather
        // than calling performClick on the row; the 50 ms gap keeps it a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static DownloadTask task(String vid) {
        // Movie 201 is fixed, and the media path is appended straight to the base returned by
        // ApiServer.start().
        return DownloadManager.buildDownloadTask("201", vid, ApiServer.start() + "media/v/201/" + vid + "/sd.mp4", file("201", vid).getPath());
    }

    private static boolean half(String vid) {
        BreakpointInfo info = StatusUtil.getCurrentInfo(task(vid));
        // 3072 bytes is half of the 6144-byte files asserted later; a missing breakpoint counts as
        // not yet half.
        return info != null && info.getTotalOffset() == 3072;
    }

    private static boolean running(String vid) {
        return StatusUtil.isSameTaskPendingOrRunning(task(vid));
    }

    private boolean started(Class<?> service) {
        // Each getNextStartedService call removes one recorded intent, so this drains the queue
        // and a later call sees only newer starts.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void twoEpisodesDownloadShowOnTheTabAndInTheSeasonCache() throws Exception {
        signIn("13800000031");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View downloadTab = home.findViewById(R.id.tab_download);
        downloadTab.performClick();
        CacheTaskFragment tab = (CacheTaskFragment) home.getSupportFragmentManager().findFragmentByTag(CacheTaskFragment.class.getName());
        RecyclerView tasks = tab.getView().findViewById(R.id.recycler_view);
        // Empty because setUp cleared both tables.
        assertEquals(0, tasks.getAdapter().getItemCount());

        // The media is held before the detail opens, so neither download can finish before the
        // halfway checks.
        ApiServer.holdMedia();
        MovieDetailInfoActivity.start(app, "201", null, null);
        MovieDetailInfoActivity detail = startedActivity(MovieDetailInfoActivity.class);
        waitFor(() -> detail.getMovieDetail() != null);
        detail.findViewById(R.id.ll_cache).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup is laid out before each tap, and again after the first, so the second row has
        // current bounds.
        layout(popup);
        tap(popup.findViewById(R.id.recycler_season), 0);
        waitFor(() -> DownloadManager.findEpisode("201", "20101") != null);
        layout(popup);
        tap(popup.findViewById(R.id.recycler_season), 1);
        waitFor(() -> DownloadManager.findEpisode("201", "20102") != null);
        assertTrue(started(ForegroundDownloadService.class));

        // half of each file has arrived: the tab lists the movie unfinished, its episodes with progress
        waitFor(() -> half("20101") && half("20102"));
        // The test leaves the tab and enters it again before reading its list.
        home.findViewById(R.id.tab_movie).performClick();
        downloadTab.performClick();
        layout(tasks);
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals(CacheListAdapter.TYPE_SEASON_GROUP, tasks.getAdapter().getItemViewType(0));
        tasks.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_expand).performClick();
        layout(tasks);
        // Expanding the single group row adds its two episode rows: 1 + 2 = 3; row 1 then reads
        // 3KB/6KB, which is 3072 of 6144 bytes.
        assertEquals(3, tasks.getAdapter().getItemCount());
        assertEquals("3KB/6KB", text(tasks.getLayoutManager().findViewByPosition(1), R.id.txt_progress));

        // the task list pauses both at once (全部暂停), then starts them again (全部开始)
        CacheTaskActivity.start(app);
        CacheTaskActivity list = startedActivity(CacheTaskActivity.class);
        TextView toggle = ((TitleView) list.findViewById(R.id.title_view)).txtRightSecondBtn;
        assertEquals("全部暂停", toggle.getText().toString());
        toggle.performClick();
        assertEquals("全部开始", toggle.getText().toString());
        // Pausing completes asynchronously, so okdownload is polled until neither task is pending
        // or running.
        waitFor(() -> !running("20101") && !running("20102"));
        toggle.performClick();
        assertEquals("全部暂停", toggle.getText().toString());
        // Restarting is checked at once: both tasks must already be pending or running when the
        // click returns.
        assertTrue(running("20101") && running("20102"));
        // its edit button enters edit mode
        TextView edit = ((TitleView) list.findViewById(R.id.title_view)).txtRight;
        edit.performClick();
        assertEquals(list.getString(R.string.cancel), edit.getText().toString());

        ApiServer.releaseMedia();
        // With the media released, the test waits first for two completed episodes in the
        // database, then for the tab to collapse into one finished row.
        waitFor(() -> DownloadManager.listCompletedEpisodesForMovie("201").size() == 2);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1
                && tasks.getAdapter().getItemViewType(0) == CacheListAdapter.TYPE_SEASON_CHILD);
        layout(tasks);
        assertEquals("共4集/已缓存2集", text(tasks.getLayoutManager().findViewByPosition(0), R.id.txt_task_status));
        // 6144 bytes each shows complete files rather than the 3072-byte halves.
        assertEquals(6144, file("201", "20101").length());
        assertEquals(6144, file("201", "20102").length());
        // With both downloads done, the foreground download service has been stopped.
        assertEquals(ForegroundDownloadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // the season cache of the movie lists both; one deleted there goes with its file
        MineCacheSeasonActivity.start(app, "201");
        MineCacheSeasonActivity season = startedActivity(MineCacheSeasonActivity.class);
        RecyclerView episodes = season.findViewById(R.id.recycler_view);
        assertEquals(2, episodes.getAdapter().getItemCount());
        ((TitleView) season.findViewById(R.id.title_view)).txtRight.performClick();
        // Idling one second lets the switch to edit mode settle before the list is laid out and a
        // row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(episodes);
        // In edit mode the click selects row 0; linear_del then removes its row, its database
        // entry and its file, and leaves episode 20102 in place.
        episodes.getLayoutManager().findViewByPosition(0).performClick();
        season.findViewById(R.id.linear_del).performClick();
        assertEquals(1, episodes.getAdapter().getItemCount());
        assertNull(DownloadManager.findEpisode("201", "20101"));
        assertFalse(file("201", "20101").exists());
        assertTrue(file("201", "20102").exists());

        // a long press on the one left enters edit mode with that episode checked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(episodes);
        episodes.getLayoutManager().findViewByPosition(0).performLongClick();
        // The idle lets the delete label update before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("删除（1）", ((TextView) season.findViewById(R.id.txt_del)).getText().toString());
    }
}
