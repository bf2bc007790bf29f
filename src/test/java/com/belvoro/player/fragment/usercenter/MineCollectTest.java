/*
 * The test collects a movie from its detail screen and waits until the server lists it for the
 * signed-in user. It then checks that two screens show the collection: the standalone collection
 * activity and the collection page inside the mine tab. Finally it deletes the movie through the
 * page's edit mode and waits for the server and the list to agree that it is gone. Each step uses
 * waitFor because the server calls and list loads run asynchronously.
 */
package com.belvoro.player.fragment.usercenter;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.activity.usercenter.MineCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * A movie collected from its detail is listed in my collection (mine tab), and deleting it
 * there in edit mode removes it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCollectTest {

    @Test
    public void aCollectedMovieIsListedAndDeletingItRemovesItOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The uid returned by signIn keys the server-side collection lookup.
        String uid = signIn("13800000019");
        // start launches the detail screen for movie 201; startedActivity builds the activity from
        // the intent that start recorded.
        MovieDetailInfoActivity.start(app, "201", null, null);
        MovieDetailInfoActivity detail = startedActivity(MovieDetailInfoActivity.class);
        // The collect button needs the loaded movie detail, so the test waits for it before
        // clicking.
        waitFor(() -> detail.getMovieDetail() != null);
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> ApiServer.collections(uid).contains("201"));

        // The twin screen started by component lists it too.
        MineCollectActivity twin = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        RecyclerView twinList = twin.findViewById(R.id.recycler_view);
        // The standalone screen loads its list from the server, so the test waits until it holds
        // the one collected movie.
        waitFor(() -> twinList.getAdapter().getItemCount() == 1);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_collection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mine tab's child manager holds the collection page in R.id.container after the
        // collection row is clicked.
        MineCollectFragment collect = (MineCollectFragment) home.getSupportFragmentManager()
                .findFragmentByTag(com.belvoro.player.fragment.UserCenterFragment.class.getName())
                .getChildFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> collect.adapter.getItemCount() == 1);
        assertEquals("201", collect.adapter.getData().get(0).getMid());

        // Edit, select all, delete.
        collect.titleView.txtRight.performClick();
        collect.titleView.layoutSelectAll.performClick();
        collect.titleView.layoutDelete.performClick();
        waitFor(() -> !ApiServer.collections(uid).contains("201"));
        // The list reloads empty and the edit action goes.
        waitFor(() -> collect.adapter.getItemCount() == 0 && collect.titleView.txtRight.getVisibility() == View.INVISIBLE);
    }
}
