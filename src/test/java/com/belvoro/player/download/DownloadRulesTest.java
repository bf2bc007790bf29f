/*
 * Exercises DownloadManager against the in-process ApiServer under Robolectric. It checks how
 * okdownload statuses and end causes map to the app's numeric download states, and a resume pass
 * that must respect both the network type and a canceled state. It also covers the task list's
 * long press and the upload of a saved watch position. Each test signs in with its own phone
 * number, reports Wi-Fi through CacheJobTest and queues episodes of movie "201" with queue().
 * tearDown releases held media and clears the cache, so no test sees another's files.
 */
package com.belvoro.player.download;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.CacheTaskActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.liulishuo.okdownload.StatusUtil.Status;
import com.liulishuo.okdownload.core.cause.EndCause;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Rules under the downloads: the status vocabulary, which unfinished tasks are resumed (only on
 * Wi-Fi, never a canceled one), what the play records report to the server, and the task list's
 * long press, which enters edit mode with its row selected.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ApiServer.releaseMedia();
        CacheJobTest.clean();
    }

    /**
     * Sets the shadow ConnectivityManager's active network. A negative type leaves no active
     * network at all; any other type reports a connected, available network of that type with
     * subtype 0.
     */
    private void network(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static LocalEpisodeDownModel queue(String vid) {
        // Queues one episode of movie "201" whose URL points at the local server's sd.mp4 for that
        // vid. The numeric argument is the vid's tail, so "20103" gives substring "03" and then 3.
        // The stored row is read back by movie and vid.
        DownloadManager.createDownloadTask("201", vid, ApiServer.start() + "media/v/201/" + vid + "/sd.mp4",
                "长安密探", null, null, null, 2, 4, Integer.parseInt(vid.substring(3)), 2700, 0, null);
        return DownloadManager.findEpisode("201", vid);
    }

    @Test
    public void statusVocabulary() {
        assertEquals(0, DownloadManager.toDownloadState(Status.PENDING, null));
        assertEquals(1, DownloadManager.toDownloadState(Status.RUNNING, null));
        assertEquals(2, DownloadManager.toDownloadState(Status.COMPLETED, null));
        assertEquals(4, DownloadManager.toDownloadState(Status.IDLE, null));
        // A non-null end cause overrides the status: RUNNING with COMPLETED gives 2, with CANCELED
        // 3, and with ERROR 4, the same value as IDLE.
        assertEquals(2, DownloadManager.toDownloadState(Status.RUNNING, EndCause.COMPLETED));
        assertEquals(3, DownloadManager.toDownloadState(Status.RUNNING, EndCause.CANCELED));
        assertEquals(4, DownloadManager.toDownloadState(Status.RUNNING, EndCause.ERROR));
    }

    @Test
    public void unfinishedTasksResumeOnWifiExceptCanceledOnes() throws Exception {
        signIn("13800000033");
        CacheJobTest.wifi(app);
        queue("20103");
        queue("20104");
        // Both episodes must finish first, so that each has a file on disk for stopped() to
        // delete.
        waitFor(() -> DownloadManager.listCompletedEpisodesForMovie("201").size() == 2);
        // as the app left them: the first stopped while running, the second canceled, files gone
        stopped("20103", 1);
        stopped("20104", 3);

        // On mobile data the row left in state 1 must stay untouched, even after 31 seconds of
        // fake looper time and half a second of real time for background threads.
        network(ConnectivityManager.TYPE_MOBILE);
        DownloadManager.resumeUnfinishedTasks();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Thread.sleep(500);
        assertEquals(1, (int) DownloadManager.findEpisode("201", "20103").getTsStatus());

        // On Wi-Fi the same call downloads the stopped episode again to completion, all 6144
        // bytes. The canceled one keeps state 3 and gets no file back.
        network(ConnectivityManager.TYPE_WIFI);
        DownloadManager.resumeUnfinishedTasks();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> DownloadManager.findEpisode("201", "20103").getTsStatus() == 2);
        assertEquals(6144, CacheJobTest.file("201", "20103").length());
        assertEquals(3, (int) DownloadManager.findEpisode("201", "20104").getTsStatus());
        assertFalse(CacheJobTest.file("201", "20104").exists());
    }

    @Test
    public void aLongPressInTheTaskListEntersEditModeWithItsRowSelected() throws Exception {
        signIn("13800000035");
        CacheJobTest.wifi(app);
        // Media is held before the task is queued; tearDown releases it.
        ApiServer.holdMedia();
        queue("20102");
        CacheTaskActivity.start(app);
        CacheTaskActivity list = startedActivity(CacheTaskActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getLayoutManager().findViewByPosition(0) != null);
        // The long press on row 0 must select that row, so the delete button's label carries a
        // count of 1.
        rows.getLayoutManager().findViewByPosition(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("删除（1）", ((TextView) list.findViewById(R.id.txt_del)).getText().toString());
    }

    /**
     * Rewrites an episode's stored state through the DAO and deletes its file. The assertion fails
     * if the download never wrote the file.
     */
    private static void stopped(String vid, int status) {
        LocalEpisodeDownModel episode = DownloadManager.findEpisode("201", vid);
        episode.setTsStatus(status);
        DatabaseManager.getInstance().getDaoSession().getLocalEpisodeDownModelDao().update(episode);
        assertTrue(CacheJobTest.file("201", vid).delete());
    }

    @Test
    public void playRecordsReportThePositionWatched() throws Exception {
        String uid = signIn("13800000034");
        CacheJobTest.wifi(app);
        DownloadManager.saveWatchProgress("201", "20101", 600, 2700);
        DownloadManager.uploadPlayRecords("201", "20101");
        // The wait ends once the server reports a position of zero or more for this episode. That
        // position must be the 600 saved locally, not the 2700 passed with it.
        waitFor(() -> ApiServer.progress(uid, "201", "20101") >= 0);
        assertEquals(600, ApiServer.progress(uid, "201", "20101"));
    }
}
