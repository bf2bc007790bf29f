/*
 * Tests the movies tab of the home screen against the local ApiServer. It also holds the helpers
 * the other home-screen tests import: startHome, tap, serverReply, waitUntil and logIn. Each test
 * clears the server and the stored users before and after it. A user is signed in by writing the
 * entity the login flow would write. The fragment's adapters are then compared with replies
 * fetched directly from the same endpoints. Rows are read by scrolling the outer list to a row's
 * adapter position and taking the inner list from the laid-out view.
 */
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
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.home.BannerAdapter;
import com.belvoro.player.home.MovieCollectAdapter;
import com.belvoro.player.home.WatchRecordAdapter;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.widget.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import com.liulishuo.okdownload.OkDownloadProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The movies tab of the home screen shows the server's banners and its rows (the user's watch-record
 * and collection rows, the home feed's rows, then the recommended ones), a pull-to-refresh shows them again without doubling them, and an area
 * in an areas row opens that area's movies.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieHomeFragmentTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    @After
    public void loggedOut() {
        ApiServer.reset();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    /** What the system does at a start: the download library's provider is created, and the
     * permissions the screens ask for are granted. */
    static HomeActivity startHome() {
        // Created before the activity, and the permissions are granted up front, so the screens
        // find them already held.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a view through its registered listener; ButterKnife's debounce gate is left out, as it
     * stays shut in a test whose main looper was reset before the gate's reopening ran. */
    static void tap(View view) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof DebouncingOnClickListener) {
            ((DebouncingOnClickListener) listener).doClick(view);
        } else {
            view.performClick();
        }
        // Idling afterwards runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject serverReply(String query) throws Exception {
        // Uses start() for the server's base URL. The request runs synchronously and its body is
        // parsed as JSON, so a network error fails the test here.
        String url = ApiServer.start() + "index.php?" + query;
        return JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds of real
     * time. One more idle runs before the final check, so the last posted work is seen.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.call());
    }

    /** The horizontal list of the row at that data position, once laid out. */
    private static RecyclerView rowList(MovieHomeFragment fragment, int row) throws Exception {
        // Adapter positions count the header first: with one header, data row 0 sits at position
        // 1.
        int position = row + fragment.adapter.getHeaderCount();
        fragment.recyclerView.scrollToPosition(position);
        waitUntil(() -> fragment.recyclerView.getLayoutManager().findViewByPosition(position) != null);
        // The row's horizontal list shares its id with the banner list, so the lookup is done
        // inside the row's own view.
        return fragment.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.recycler_view);
    }

    private static List<String> titles(List<MovieCategoryModel> rows) {
        List<String> out = new ArrayList<>();
        for (MovieCategoryModel row : rows) {
            out.add(row.getTname());
        }
        return out;
    }

    /** A user signed in on this device (a server session), stored as the login callbacks store it. */
    static String logIn(String phone, boolean member) {
        // Creates the user on the server first, then stores it locally with the server's nick,
        // status and rent expiry, marked as the last user.
        String uid = ApiServer.createUser(phone);
        ApiServer.setMember(uid, member);
        JSONObject server = ApiServer.user(uid);
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setToken(ApiServer.addDevice(uid, "phone"));
        user.setPhone(phone);
        user.setNick(server.getString("nick"));
        user.setState(server.getInteger("status"));
        user.setRentExp(server.getString("rent_exp"));
        user.setIsLastUser(true);
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user);
        return uid;
    }

    @Test
    public void moviesTabShowsTheServersBannersAndRows() throws Exception {
        // A user who collected a movie and stopped watching one gets the two rows of their own.
        String uid = logIn("13900000071", false);
        // The collection and the watch record go through the app's own private API calls, blocking
        // on each reply, so the server holds both before the home reply is fetched.
        RequestModel collect = new RequestModel();
        collect.put("mid", "101");
        ApiServices.getPrivateApi().addMovieToFav(collect.getPriParams()).blockingFirst();
        RequestModel record = new RequestModel();
        record.put("list", "[{\"mid\":\"101\",\"vid\":\"10101\",\"duration\":600}]");
        ApiServices.getPrivateApi().uploadMovieHistory(record.getPriParams()).blockingFirst();
        // The home and recommendation endpoints are queried with the stored uid and token, so the
        // expected rows include the user's own rows.
        String session = "&uid=" + uid + "&token=" + DatabaseManager.getLastLoginUser().getToken();
        JSONObject home = serverReply("m=movlib&c=mainpage&a=home" + session).getJSONObject("data");
        JSONArray more = serverReply("m=movlib&c=mainpage&a=recomfav" + session).getJSONArray("data");
        List<String> expected = new ArrayList<>();
        // Expected order is the home reply's rows by name, followed by the recommended rows.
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
        // The watch-record row (type 4) and the collection row (type 5) page through their own lists.
        assertEquals(4, fragment.adapter.getData().get(0).getType());
        assertEquals(5, fragment.adapter.getData().get(1).getType());
        // Each of the two rows has its own adapter type, and the collection row's first movie is
        // the one collected above.
        assertTrue(rowList(fragment, 0).getAdapter() instanceof WatchRecordAdapter);
        assertTrue(rowList(fragment, 1).getAdapter() instanceof MovieCollectAdapter);
        assertEquals("101", ((MovieCollectAdapter) rowList(fragment, 1).getAdapter()).getData().get(0).getMid());

        // The list's header holds the banner pager, one page and one indicator dot per banner.
        fragment.recyclerView.scrollToPosition(0);
        waitUntil(() -> fragment.recyclerView.getLayoutManager().findViewByPosition(0) != null);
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
        // Calls the refresh listener directly. The wait ends when the fragment holds a new home
        // model, compared by reference.
        new MovieHomeRefreshListener(fragment).onRefresh(fragment.refreshLayout);
        waitUntil(() -> fragment.homeModel != shown);
        assertEquals(expected, titles(fragment.adapter.getData()));
        // Item count must equal the rows plus the single header, so a second header or repeated
        // rows would fail here.
        assertEquals(expected.size() + 1, fragment.adapter.getItemCount());
    }

    @Test
    public void anAreaInTheAreasRowOpensTheAreasMovies() throws Exception {
        HomeActivity activity = startHome();
        MovieHomeFragment fragment = (MovieHomeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MovieHomeFragment.class.getName());
        waitUntil(() -> fragment.categories != null);
        int row = 0;
        // Searches for the first row of type 9, the areas row.
        while (fragment.adapter.getData().get(row).getType() != 9) {
            row++;
        }
        MovieCategoryModel areas = fragment.adapter.getData().get(row);
        RecyclerView areaList = rowList(fragment, row);
        waitUntil(() -> areaList.getChildCount() > 0);
        areaList.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieAreaActivity.class.getName(), next.getComponent().getClassName());
        // An area item's mid is what the area screen queries as trid, so the expected movies come
        // from that favor reply. The item's name becomes the screen's title.
        String trid = areas.getMovlist().get(0).getMid();
        JSONArray movies = serverReply("m=movlib&c=mainpage&a=favor&trid=" + trid).getJSONArray("data");
        MovieAreaActivity area = Robolectric.buildActivity(MovieAreaActivity.class, next).setup().get();
        VideoAdapter grid = (VideoAdapter) ((RecyclerView) area.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> grid.getItemCount() == movies.size());
        for (int i = 0; i < movies.size(); i++) {
            assertEquals(movies.getJSONObject(i).getString("mid"), grid.getData().get(i).getMid());
        }
        assertEquals(areas.getMovlist().get(0).getMname(), ((TitleView) area.findViewById(R.id.title_view)).txtTitle.getText().toString());
    }
}
