package com.belvoro.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.adapter.VideoAdapter;
import com.belvoro.player.home.BannerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import com.liulishuo.okdownload.OkDownloadProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The movies tab of the home screen shows the server's banners and its rows (the home feed's rows,
 * then the recommended ones), a pull-to-refresh shows them again without doubling them, and an area
 * in an areas row opens that area's movies.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieHomeFragmentTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** What the system does at a start: the download library's provider is created, and the
     * permissions the screens ask for are granted. */
    static HomeActivity startHome() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static JSONObject serverReply(String query) throws Exception {
        String url = ApiServer.start() + "index.php?" + query;
        return JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.call());
    }

    private static List<String> titles(List<MovieCategoryModel> rows) {
        List<String> out = new ArrayList<>();
        for (MovieCategoryModel row : rows) {
            out.add(row.getTname());
        }
        return out;
    }

    @Test
    public void moviesTabShowsTheServersBannersAndRows() throws Exception {
        JSONObject home = serverReply("m=movlib&c=mainpage&a=home").getJSONObject("data");
        JSONArray more = serverReply("m=movlib&c=mainpage&a=recomfav").getJSONArray("data");
        List<String> expected = new ArrayList<>();
        for (Object row : home.getJSONArray("tlist")) {
            expected.add(((JSONObject) row).getString("name_chs"));
        }
        for (Object row : more) {
            expected.add(((JSONObject) row).getString("name_chs"));
        }

        HomeActivity activity = startHome();
        MovieHomeFragment fragment = (MovieHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MovieHomeFragment.class.getName());
        waitUntil(() -> fragment.adapter.getDataCount() == expected.size());
        assertEquals(expected, titles(fragment.adapter.getData()));

        // The list's header holds the banner pager, one page and one indicator dot per banner.
        View header = fragment.recyclerView.getLayoutManager().findViewByPosition(0);
        RecyclerView banners = header.findViewById(R.id.recycler_view);
        JSONArray serverBanners = home.getJSONArray("banner");
        BannerAdapter bannerAdapter = (BannerAdapter) banners.getAdapter();
        assertEquals(serverBanners.size(), bannerAdapter.getItemCount());
        for (int i = 0; i < serverBanners.size(); i++) {
            assertEquals(serverBanners.getJSONObject(i).getString("cover"), bannerAdapter.getData().get(i).getCover());
        }
        assertEquals(serverBanners.size(), ((android.view.ViewGroup) header.findViewById(R.id.indicator_container)).getChildCount());

        // Pulling to refresh binds the new reply in place of the old rows: same rows, one header.
        MovieListHomeModel shown = fragment.homeModel;
        new MovieHomeRefreshListener(fragment).onRefresh(fragment.refreshLayout);
        waitUntil(() -> fragment.homeModel != shown);
        assertEquals(expected, titles(fragment.adapter.getData()));
        assertEquals(expected.size() + 1, fragment.adapter.getItemCount());
    }

    @Test
    public void anAreaInTheAreasRowOpensTheAreasMovies() throws Exception {
        HomeActivity activity = startHome();
        MovieHomeFragment fragment = (MovieHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MovieHomeFragment.class.getName());
        waitUntil(() -> fragment.categories != null);
        int row = 0;
        while (fragment.adapter.getData().get(row).getType() != 9) {
            row++;
        }
        MovieCategoryModel areas = fragment.adapter.getData().get(row);
        int position = row + fragment.adapter.getHeaderCount();
        fragment.recyclerView.scrollToPosition(position);
        waitUntil(() -> fragment.recyclerView.getLayoutManager().findViewByPosition(position) != null);
        RecyclerView areaList = fragment.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.recycler_view);
        waitUntil(() -> areaList.getChildCount() > 0);
        areaList.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieAreaActivity.class.getName(), next.getComponent().getClassName());
        String trid = areas.getMovlist().get(0).getMid();
        JSONArray movies = serverReply("m=movlib&c=mainpage&a=favor&trid=" + trid).getJSONArray("data");
        MovieAreaActivity area = Robolectric.buildActivity(MovieAreaActivity.class, next).setup().get();
        VideoAdapter grid = (VideoAdapter) ((RecyclerView) area.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> grid.getDataCount() == movies.size());
        for (int i = 0; i < movies.size(); i++) {
            assertEquals(movies.getJSONObject(i).getString("mid"), grid.getData().get(i).getMid());
        }
        assertEquals(areas.getMovlist().get(0).getMname(), ((TitleView) area.findViewById(R.id.title_view)).txtTitle.getText().toString());
    }
}
