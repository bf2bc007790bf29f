/*
 * Checks the two background upload jobs against the local ApiServer. SyncDataService sends the
 * LocalEventModel rows in the database to the server's event list and deletes them.
 * ErrorLogService sends the files in the crash folder and deletes them. The tests call
 * onHandleWork directly and then poll the database, files or server, since the result may arrive
 * after the call returns. Each test begins with no users, no stored events and empty server state.
 */
package com.belvoro.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEventModel;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.statistics.CountTimeObserver;
import com.belvoro.player.utils.statistics.StatisticsParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Background data: screen time and other statistics events stored on the device go up to the
 * census host and are removed locally; crash logs in the crash folder go up to the file host and
 * are removed.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundDataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void emptyDevice() throws Exception {
        // JobIntentService keeps, per service, the job scheduler of the first test's application;
        // each test schedules on its own.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // Clears what users did on the server, including events and crash logs. The server itself
        // stays up across tests.
        ApiServer.reset();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao().deleteAll();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of idling the main looper and sleeping 50 ms, about 10 s in all.
        // It returns without failing on timeout, so each caller asserts its condition afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void sync() {
        // Creates SyncDataService through Robolectric and runs onHandleWork with an empty intent
        // on the test thread, as one job run would.
        Robolectric.buildService(SyncDataService.class).create().get().onHandleWork(new Intent());
    }

    @Test
    public void screenTimeAndStoredEventsReachTheCensusHostAndLeaveTheDevice() throws Exception {
        LifecycleRegistry[] screen = new LifecycleRegistry[1];
        // The one-element array lets the lambda return the registry that is being built. screen[0]
        // is read only when the lambda runs.
        screen[0] = new LifecycleRegistry(() -> screen[0]);
        screen[0].addObserver(new CountTimeObserver(new CountTimeObserver.SceneProvider() {
            @Override
            public String getSceneId() {
                return "5";
            }

            @Override
            public String getSceneExtra() {
                return "";
            }
        }));
        screen[0].handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The resume-to-pause span stores one event, and the event saved below makes two.
        screen[0].handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "1"));
        assertEquals(2, DatabaseManager.getEvents().size());
        Thread.sleep(5);

        // The start schedules both jobs; the system then runs them.
        Robolectric.buildActivity(InitActivity.class).setup();
        List<Integer> jobs = new ArrayList<>();
        for (JobInfo job : ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            jobs.add(job.getId());
        }
        assertTrue(jobs.toString(), jobs.contains(SyncDataService.JOB_ID) && jobs.contains(ErrorLogService.JOB_ID));
        // The sync job runs directly on the test thread instead of through the scheduler.
        sync();
        waitFor(() -> DatabaseManager.getEvents().isEmpty());
        assertTrue(DatabaseManager.getEvents().isEmpty());
        JSONArray received = ApiServer.events();
        assertEquals(2, received.size());
        // Upload order is not fixed, so the screen-time event is picked by its scene_id.
        JSONObject screenTime = "5".equals(received.getJSONObject(0).getString("scene_id"))
                ? received.getJSONObject(0) : received.getJSONObject(1);
        assertEquals("5", screenTime.getString("scene_id"));
        // The duration is "1" even though resume and pause came back to back.
        assertEquals("1", screenTime.getString("duration"));
    }

    @Test
    public void eventsOfEachUserGoUpUnderTheirOwnUid() throws Exception {
        long before = System.currentTimeMillis() - 1000;
        // Three rows for two users, with u1 twice, so each event must carry its own row's uid.
        String[][] rows = {{"u1", "a"}, {"u2", "b"}, {"u1", "a"}};
        for (String[] row : rows) {
            DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao().insert(
                    new LocalEventModel(null, row[0], "{\"scene_id\":\"" + row[1] + "\"}", new Date(before)));
        }
        sync();
        waitFor(() -> ApiServer.events().size() == 3 && DatabaseManager.getEvents().isEmpty());
        JSONArray received = ApiServer.events();
        assertEquals(3, received.size());
        for (int i = 0; i < received.size(); i++) {
            JSONObject event = received.getJSONObject(i);
            // Scene "a" came only from u1's rows and "b" only from u2's, so the scene tells which
            // uid is expected.
            assertEquals("a".equals(event.getString("scene_id")) ? "u1" : "u2", event.getString("uid"));
        }
        assertTrue(DatabaseManager.getEvents().isEmpty());
    }

    @Test
    public void crashLogsReachTheFileHostAndAreRemoved() throws Exception {
        File crashDir = new File(DownloadUtils.getStoragePath(app, "crash"));
        File log = new File(crashDir, "crash-20240101.log");
        try (FileWriter out = new FileWriter(log)) {
            out.write("java.lang.IllegalStateException: boom");
        }
        File unnamed = new File(crashDir, "crash copy.log");
        try (FileWriter out = new FileWriter(unnamed)) {
            out.write("copy");
        }

        Robolectric.buildService(ErrorLogService.class).create().get().onHandleWork(new Intent());
        waitFor(() -> !log.exists());
        assertFalse(log.exists());
        // The second file is deleted too but never reaches the server, which records exactly one
        // log.
        assertFalse(unnamed.exists());
        JSONArray received = ApiServer.crashLogs();
        assertEquals(1, received.size());
        assertEquals("crash-20240101.log", received.getJSONObject(0).getString("file_name"));
        assertTrue(received.getJSONObject(0).getString("text").contains("boom"));
    }
}
