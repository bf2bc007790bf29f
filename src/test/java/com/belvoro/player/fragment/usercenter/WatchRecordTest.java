/*
 * The test saves watch progress for two episodes through DownloadManager and uploads it to the
 * server. It then opens the history page from the mine tab and checks the progress bar and the
 * finished label. Checking the unfinished-only switch hides the finished film, and edit mode
 * deletes the series on the server. Finally it clears the switch and taps the remaining film to
 * start the player. The list's row order is not fixed, so rows are located by movie id.
 */
package com.belvoro.player.fragment.usercenter;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.fragment.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * Episodes whose progress the player saved and uploaded are listed in the watch history with
 * that progress; the switch keeps only the unfinished ones; a deletion reaches the server; a tap
 * opens the player.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRecordTest {

    @Test
    public void historyListsProgressFiltersDeletesAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String uid = signIn("13800000020");
        // Episode 2 of a series watched for 600 of 2680 s; a film watched to its end.
        DownloadManager.saveWatchProgress("201", "20102", 600, 2680);
        DownloadManager.saveWatchProgress("103", "10301", 6590, 6600);
        // Sends the saved progress to the server, which must then hold two history entries for
        // this user.
        DownloadManager.uploadPlayRecords(null, null);
        waitFor(() -> ApiServer.history(uid).size() == 2);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WatchRecordFragment history = (WatchRecordFragment) home.getSupportFragmentManager()
                .findFragmentByTag(UserCenterFragment.class.getName())
                .getChildFragmentManager().findFragmentById(R.id.container);
        // Both the adapter and the laid-out children are awaited, so the rows exist as views
        // before they are read.
        waitFor(() -> history.adapter.getItemCount() == 2 && history.recyclerView.getChildCount() == 2);
        // Finds which of the two rows holds movie 201; the other row, at 1 - at, is the film.
        int at = "201".equals(history.adapter.getData().get(0).getMid()) ? 0 : 1;
        View series = history.recyclerView.getChildAt(at);
        assertEquals("长安密探 第2集", ((TextView) series.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(22, ((ProgressBar) series.findViewById(R.id.progressBar)).getProgress());
        // The film, at 6590 of 6600 s, shows the finished label instead of a time left.
        assertEquals("已看完", ((TextView) history.recyclerView.getChildAt(1 - at).findViewById(R.id.txt_time_left)).getText().toString());

        // Only the unfinished: the film goes.
        history.btnSwitch.setChecked(true);
        waitFor(() -> history.adapter.getItemCount() == 1);
        assertEquals("201", history.adapter.getData().get(0).getMid());

        // Edit, select all, delete.
        history.titleView.txtRight.performClick();
        history.titleView.layoutSelectAll.performClick();
        history.titleView.layoutDelete.performClick();
        // Deleting the only unfinished entry leaves one record on the server and an empty filtered
        // list, and the edit action is hidden.
        waitFor(() -> ApiServer.history(uid).size() == 1 && history.adapter.getItemCount() == 0
                && history.titleView.txtRight.getVisibility() == View.INVISIBLE);

        history.btnSwitch.setChecked(false);
        waitFor(() -> history.adapter.getItemCount() == 1 && history.recyclerView.getChildCount() == 1);
        View film = history.recyclerView.getChildAt(0);
        // A down and up event at the same point 10 px inside the row, 50 ms apart, reaches the
        // list's own touch handling as a tap.
        float x = film.getX() + 10;
        float y = film.getY() + 10;
        long t = SystemClock.uptimeMillis();
        history.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        history.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player's extras must name episode 10301, the film's saved episode.
        assertTrue(play.getExtras().toString().contains("10301"));
    }
}
