/*
 * Checks how a header-and-footer adapter maps flat adapter positions onto three regions: headers,
 * then data, then footers. setUp builds a fresh adapter for every test with one header, the
 * strings a, b and c, and one footer. Before a test changes anything, position 0 is the header,
 * positions 1 to 3 are data and position 4 is the footer. Header and footer rows are checked by
 * the identity of their views. Data rows are checked through the positions the anonymous subclass
 * records in bindData.
 */
package com.belvoro.player.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belvoro.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter positions of a list with headers and footers (the home category feed and the category
 * list with its "all movies" footer): headers first, then the data, then the footers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderFooterAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the position argument of each bindData call. Binding adapter rows 1 and 3 leaves 0 and
     * 2 here, which shows the header offset is subtracted before bindData runs.
     */
    private final List<Integer> boundPositions = new ArrayList<>();
    private HeaderFooterAdapter<String> adapter;
    private View header;
    private View footer;

    @Before
    public void setUp() {
        // Only the two hooks every list supplies; the position rules are the adapter's own.
        adapter = new HeaderFooterAdapter<String>(context) {
            @Override
            public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
                boundPositions.add(position);
                TextView name = holder.findViewCached(R.id.txt_name);
                // Reads data.get(position) straight from the position it was handed, so an
                // unsubtracted offset would show the wrong string and fail on the last row.
                name.setText(data.get(position));
            }

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.item_search_hot;
            }
        };
        header = new View(context);
        footer = new View(context);
        // The header is added first and the footer last, so the three strings sit between them and
        // the count is 1 + 3 + 1 = 5.
        adapter.addHeaderView(header);
        adapter.addData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        adapter.addFooterView(footer);
    }

    @Test
    public void headersComeFirstThenDataThenFooters() {
        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.isHeaderPosition(0));
        assertFalse(adapter.isHeaderPosition(1));
        // Position 3 is the last data row, c, one step before the footer at 4.
        assertFalse(adapter.isFooterPosition(3));
        assertTrue(adapter.isFooterPosition(4));
        assertTrue(adapter.isHeaderOrFooter(header));
        assertTrue(adapter.isHeaderOrFooter(footer));
    }

    @Test
    public void headerAndFooterRowsShowTheirOwnViews() {
        FrameLayout parent = new FrameLayout(context);
        // The view type of position 0 must lead onCreateViewHolder to hand back the header view
        // itself instead of inflating the item layout.
        BaseRecyclerAdapter.BaseViewHolder headerHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        BaseRecyclerAdapter.BaseViewHolder footerHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(4));
        assertSame(header, headerHolder.itemView);
        assertSame(footer, footerHolder.itemView);
    }

    @Test
    public void dataRowsBindTheirDataPosition() {
        FrameLayout parent = new FrameLayout(context);
        BaseRecyclerAdapter.BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        // Adapter position 1 minus the single header is data index 0, so the row shows a. Position
        // 3 gives index 2, which is c.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("a", ((TextView) holder.findViewCached(R.id.txt_name)).getText().toString());
        adapter.onBindViewHolder(holder, 3);
        assertEquals("c", ((TextView) holder.findViewCached(R.id.txt_name)).getText().toString());
        // Header and footer rows bind nothing.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 4);
        // Only the two data binds reached bindData, because rows 0 and 4 are left to the header
        // and footer views.
        assertEquals(Arrays.asList(0, 2), boundPositions);
    }

    @Test
    public void appendedDataGoesBeforeTheFooter() {
        // Two more strings make 1 + 5 + 1 = 7 rows. The footer moves from 4 to 6, and position 5
        // becomes the data row e.
        adapter.addData(Arrays.asList("d", "e"));
        assertEquals(7, adapter.getItemCount());
        assertEquals(5, adapter.getDataCount());
        assertFalse(adapter.isFooterPosition(5));
        assertTrue(adapter.isFooterPosition(6));

        // After clear only the two fixed views remain, 1 + 0 + 1 = 2, with the footer directly
        // after the header at position 1.
        adapter.clear();
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.isHeaderPosition(0));
        assertTrue(adapter.isFooterPosition(1));
    }

    @Test
    public void aRemovedFooterLeavesOnlyHeaderAndData() {
        // Without the footer the count is 1 + 3 = 4, and position 3 is the last data row rather
        // than a footer.
        adapter.removeFooterView(footer);
        assertEquals(4, adapter.getItemCount());
        assertFalse(adapter.isHeaderOrFooter(footer));
        assertFalse(adapter.isFooterPosition(3));
    }
}
