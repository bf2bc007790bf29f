/*
 * Checks the movie detail screen against the server for series 201, and separately the
 * MovieDetailModel rule that picks the episode to resume. The screen test waits on texts and
 * server state together, because each tap sends a request whose result updates both. Collect is
 * toggled on and off, then praise is voted and withdrawn, so each step starts from the state the
 * previous one left. The model test parses JSON directly and needs no server or screen.
 */
package com.belvoro.player.activity.moviedetail;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.R;
import com.belvoro.player.model.MovieDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * A series' detail shows its name, summary, season, episodes and cast from the server, and
 * collect and praise change the server's state and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailInfoActivityTest {

    @Test
    public void detailShowsTheSeriesAndCollectAndPraiseReachTheServer() throws Exception {
        String uid = signIn("13800000011");
        Application app = RuntimeEnvironment.getApplication();
        MovieDetailInfoActivity.start(app, "201", null, null);
        MovieDetailInfoActivity activity = startedActivity(MovieDetailInfoActivity.class);

        TextView name = activity.findViewById(R.id.txt_name_year);
        // The name arrives with the server's detail, so its text is the signal that loading
        // finished before the other views are checked.
        waitFor(() -> "长安密探".equals(name.getText().toString()));
        assertTrue(((TextView) activity.findViewById(R.id.txt_des)).getText().length() > 0);
        assertEquals("第1季", ((TextView) activity.findViewById(R.id.txt_choose_season)).getText().toString());
        // Four episodes and three cast members are the counts the server holds for 201.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_view_episode)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_actor)).getAdapter().getItemCount());

        activity.findViewById(R.id.ll_collect).performClick();
        // Waits for both the server's collection list and the model's movflag: 1 after collecting,
        // then 0 after the second tap removes it.
        waitFor(() -> ApiServer.collections(uid).contains("201") && activity.getMovieDetail().getMovflag() == 1);
        activity.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> !ApiServer.collections(uid).contains("201") && activity.getMovieDetail().getMovflag() == 0);

        // No vote yet: the popup offers up and down; up is sent when its animation ends.
        activity.findViewById(R.id.ll_praise).performClick();
        // The praise tap shows a PopupWindow, taken as the latest one from the application shadow.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.img_praise).performClick();
        TextView praise = activity.findViewById(R.id.txt_praise);
        // The server value and the label are awaited together, because either may update first;
        // the server value expected here is 0, and 2 after the vote is withdrawn.
        waitFor(() -> ApiServer.praise(uid, "201") == 0 && "已点赞".equals(praise.getText().toString()));
        // A second tap takes the vote back.
        activity.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> ApiServer.praise(uid, "201") == 2 && "点赞".equals(praise.getText().toString()));
        // layout_relation stays visible after both votes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_relation).getVisibility());
    }

    @Test
    public void aLaterWatchedEpisodeIsPlayedWhenTheFirstHasNoWatchTime() {
        // Episode 1 has no is_look; episode 2 has is_look "1" and a modify_at, so it is the one
        // chosen.
        MovieDetailModel detail = JSON.parseObject("{\"typeid\":2,\"video\":[{\"vid\":\"1\"},"
                + "{\"vid\":\"2\",\"is_look\":\"1\",\"modify_at\":\"2019-01-02 10:00\"}]}", MovieDetailModel.class);
        assertEquals("2", detail.getRecentWatchVid());
        // The index is 0-based: vid "2" is the second entry, at index 1.
        assertEquals(1, detail.getRecentWatchIndexInEpisode());
    }
}
