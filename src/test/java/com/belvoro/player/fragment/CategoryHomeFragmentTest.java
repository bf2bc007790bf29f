/*
 * Checks the categories tab, and the screens it opens, against the local ApiServer. Each test
 * first fetches the same endpoints directly with serverReply, so the expected tag names, rows and
 * movie ids come from the server's reply instead of being written into the test. The app's screens
 * are then driven under Robolectric and compared with those replies. waitUntil polls while network
 * results arrive on the main looper. Started activities are caught from the shadow activity and
 * rebuilt from their intent, so the extras they carry are used.
 */
package com.belvoro.player.fragment;

import static com.belvoro.player.fragment.MovieHomeFragmentTest.serverReply;
import static com.belvoro.player.fragment.MovieHomeFragmentTest.startHome;
import static com.belvoro.player.fragment.MovieHomeFragmentTest.tap;
import static com.belvoro.player.fragment.MovieHomeFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.MovieCategoryActivity;
import com.belvoro.player.activity.MovieCategoryListActivity;
import com.belvoro.player.adapter.MovieCategoryAdapter;
import com.belvoro.player.adapter.FragmentListPagerAdapter;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The categories tab shows the server's tags as tabs; a tag's page shows its movies in rows, and
 * its "all movies" button opens the tag's whole list with the server's movies; "all tags" opens the
 * grid of the server's tags.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryHomeFragmentTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; both serverReply and the app talk to this server.
        ApiServer.start();
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order, so tab titles
     * come out in layout order. Views that are neither text nor groups add nothing.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void categoriesTabShowsTagsAndATagsMovies() throws Exception {
        JSONArray tags = serverReply("m=movlib&c=mainpage&a=category").getJSONArray("data");
        List<String> tagNames = new ArrayList<>();
        for (Object tag : tags) {
            tagNames.add(((JSONObject) tag).getString("name_chs"));
        }
        // The first tag drives the rest of the test: its rows (tagFavor) and its full movie list
        // (tag) are what its page and its list screen must show.
        String firstTag = tags.getJSONObject(0).getString("tagid");
        JSONArray rows = serverReply("m=movlib&c=mainpage&a=tagFavor&tagid=" + firstTag).getJSONArray("data");
        JSONArray movies = serverReply("m=movlib&c=mainpage&a=tag&tagid=" + firstTag).getJSONObject("data").getJSONArray("movlist");

        HomeActivity activity = startHome();
        activity.findViewById(R.id.tab_category).performClick();
        CategoryHomeFragment home = (CategoryHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CategoryHomeFragment.class.getName());
        // The wait ends once the pager has an adapter; only then are the indicator titles compared
        // with the tag names.
        waitUntil(() -> home.viewPager.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        collectTexts(home.magicIndicator, titles);
        assertEquals(tagNames, titles);

        CategoryListFragment page = (CategoryListFragment) ((FragmentListPagerAdapter) home.viewPager.getAdapter()).getItem(0);
        // Page 0 belongs to the first tag. Each row is matched by its trid and by how many movies
        // it holds.
        waitUntil(() -> page.footerAdapter != null && page.footerAdapter.getDataCount() == rows.size());
        for (int i = 0; i < rows.size(); i++) {
            CategoryMovieListModel row = page.footerAdapter.getData().get(i);
            assertEquals(rows.getJSONObject(i).getString("trid"), row.getTrid());
            assertEquals(rows.getJSONObject(i).getJSONArray("list").size(), row.getMovlist().size());
        }

        // The button under the rows opens the tag's whole list.
        page.recyclerView.scrollToPosition(page.footerAdapter.getItemCount() - 1);
        waitUntil(() -> page.recyclerView.findViewById(R.id.btn_all_category) != null);
        page.recyclerView.findViewById(R.id.btn_all_category).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCategoryListActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, the list screen titles itself with the first tag's name
        // and loads that tag's movies in the server's order.
        MovieCategoryListActivity list = Robolectric.buildActivity(MovieCategoryListActivity.class, next).setup().get();
        VideoAdapter grid = (VideoAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> grid.getItemCount() == movies.size());
        assertEquals(tagNames.get(0), ((TitleView) list.findViewById(R.id.title_view)).txtTitle.getText().toString());
        for (int i = 0; i < movies.size(); i++) {
            assertEquals(movies.getJSONObject(i).getString("mid"), grid.getData().get(i).getMid());
        }
    }

    @Test
    public void allTagsOpensTheTagGrid() throws Exception {
        JSONArray tags = serverReply("m=movlib&c=mainpage&a=category").getJSONArray("data");
        HomeActivity activity = startHome();
        activity.findViewById(R.id.tab_category).performClick();
        // Uses tap rather than performClick, since this view's listener may be ButterKnife's
        // debounced one.
        tap(activity.findViewById(R.id.txt_all_category));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCategoryActivity.class.getName(), next.getComponent().getClassName());

        MovieCategoryActivity grid = Robolectric.buildActivity(MovieCategoryActivity.class, next).setup().get();
        MovieCategoryAdapter adapter = (MovieCategoryAdapter) ((RecyclerView) grid.findViewById(R.id.recycler_view)).getAdapter();
        // Every tag in the reply must appear in the grid, in the same position, matched by tag id.
        waitUntil(() -> adapter.getItemCount() == tags.size());
        for (int i = 0; i < tags.size(); i++) {
            assertEquals(tags.getJSONObject(i).getString("tagid"), adapter.getData().get(i).getTid());
        }
    }
}
