/*
 * Feeds the recommended-message adapter pages of models built by message(), then checks the stored
 * order and which rows show a date line. Each page is given newest first. The adapter is built on
 * a Fragment committed to a set-up FragmentActivity. dateShown creates and binds a holder for one
 * position and reports whether txt_date_tip is visible, so every check goes through the real bind
 * path.
 */
package com.belvoro.player.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvoro.player.R;
import com.belvoro.player.model.RecommendMsgModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * Paging of the recommended-message list: a loaded page is appended after the rows already shown,
 * and a date line opens each new day, also across the page boundary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendMsgAdapterTest {

    private RecommendMsgAdapter adapter;
    private FrameLayout parent;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow adds the fragment synchronously, so the adapter is given a fragment already
        // attached to its activity before any row is bound.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        adapter = new RecommendMsgAdapter(fragment);
        parent = new FrameLayout(activity);
    }

    private static RecommendMsgModel message(String title, String createAt) {
        RecommendMsgModel model = new RecommendMsgModel();
        model.setTitle(title);
        model.setCreateAt(createAt);
        return model;
    }

    /**
     * Creates a new holder on each call rather than reusing one, so a visibility set by an earlier
     * bind cannot carry into the result.
     */
    private boolean dateShown(int position) {
        BaseRecyclerAdapter.BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        TextView tip = holder.findViewCached(R.id.txt_date_tip);
        return tip.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aSecondPageIsAppendedAfterTheFirst() {
        adapter.addData(Arrays.asList(message("a", "2021-03-01 10:00:00"), message("b", "2021-03-01 09:00:00")));
        // The second page must end up at indices 2 and 3, after the first page's two rows.
        adapter.addData(Arrays.asList(message("c", "2021-02-28 20:00:00"), message("d", "2021-02-28 08:00:00")));

        List<RecommendMsgModel> data = adapter.getData();
        assertEquals(4, adapter.getItemCount());
        assertEquals("a", data.get(0).getTitle());
        assertEquals("b", data.get(1).getTitle());
        assertEquals("c", data.get(2).getTitle());
        assertEquals("d", data.get(3).getTitle());
    }

    @Test
    public void eachNewDayOpensWithItsDateAcrossPages() {
        adapter.addData(Arrays.asList(message("a", "2021-03-01 10:00:00"), message("b", "2021-03-01 09:00:00")));
        // Row c shares its day with row b across the page boundary, so it shows no date line. Row
        // d is the first row of the earlier day and shows one.
        adapter.addData(Arrays.asList(message("c", "2021-03-01 07:00:00"), message("d", "2021-02-28 08:00:00")));

        assertEquals(true, dateShown(0));
        assertEquals(false, dateShown(1));
        assertEquals(false, dateShown(2));
        assertEquals(true, dateShown(3));
    }

    @Test
    public void clearingEmptiesTheListForTheFirstPageAgain() {
        adapter.addData(Arrays.asList(message("a", "2021-03-01 10:00:00")));
        // clear must drop the earlier row, so the next page starts again at index 0 and its first
        // row gets the opening date line.
        adapter.clear();
        adapter.addData(Arrays.asList(message("x", "2021-03-02 10:00:00")));

        assertEquals(1, adapter.getItemCount());
        assertEquals("x", adapter.getData().get(0).getTitle());
        assertEquals(true, dateShown(0));
    }
}
