/*
 * Exercises the selection state of the movie adapter behind the collection grid's edit mode.
 * adapterWith fills the adapter with count movies whose mids run m0, m1 and so on. Each test then
 * toggles edit mode and selection only through the adapter's public calls. Taps go through
 * onItemClick with a null view, so only the position counts. The result is read back through
 * getCheckedCount and getCheckedItems, keyed by data position.
 */
package com.belvoro.player.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belvoro.player.model.MovieListItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection grid's edit mode: taps select only in edit mode, select-all and its undo, and
 * deleting the selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectableMovieAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SelectableMovieAdapter adapterWith(int count) {
        // Mids follow the loop index, which lets the delete test name the surviving rows by their
        // original position.
        List<MovieListItemModel> movies = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MovieListItemModel movie = new MovieListItemModel();
            movie.setMid("m" + i);
            movies.add(movie);
        }
        SelectableMovieAdapter adapter = new SelectableMovieAdapter(context);
        adapter.setData(movies);
        return adapter;
    }

    @Test
    public void aTapSelectsOnlyInEditMode() {
        SelectableMovieAdapter adapter = adapterWith(3);
        // Outside edit mode the click returns false and leaves nothing checked.
        assertFalse(adapter.onItemClick(null, 1));
        assertEquals(0, adapter.getCheckedCount());

        adapter.setEditMode(true);
        assertTrue(adapter.onItemClick(null, 1));
        assertEquals(1, adapter.getCheckedCount());
        assertTrue(adapter.getCheckedItems().get(1));
        // A second tap on the same row unselects it.
        adapter.onItemClick(null, 1);
        assertEquals(0, adapter.getCheckedCount());
    }

    @Test
    public void selectAllChecksEveryRowAndLeavingEditModeDropsTheSelection() {
        SelectableMovieAdapter adapter = adapterWith(4);
        adapter.setEditMode(true);
        // Checking one row out of four is not all checked.
        adapter.onItemClick(null, 0);
        assertFalse(adapter.isAllChecked());

        adapter.checkAll();
        assertTrue(adapter.isAllChecked());
        assertEquals(4, adapter.getCheckedCount());

        adapter.uncheckAll();
        assertFalse(adapter.isAllChecked());
        assertEquals(0, adapter.getCheckedCount());

        adapter.checkAll();
        // Leaving edit mode with every row checked must bring the count back to zero.
        adapter.setEditMode(false);
        assertEquals(0, adapter.getCheckedCount());
    }

    @Test
    public void deletingRemovesTheSelectedRowsOnly() {
        SelectableMovieAdapter adapter = adapterWith(5);
        adapter.setEditMode(true);
        adapter.onItemClick(null, 1);
        adapter.onItemClick(null, 3);

        // Rows 1 and 3 are checked, so m1 and m3 go and m0, m2 and m4 stay in their order. The
        // selection is also emptied.
        adapter.deleteChecked();

        assertEquals(3, adapter.getItemCount());
        assertEquals("m0", adapter.getData().get(0).getMid());
        assertEquals("m2", adapter.getData().get(1).getMid());
        assertEquals("m4", adapter.getData().get(2).getMid());
        assertEquals(0, adapter.getCheckedCount());
    }

    @Test
    public void selectWatchedChecksTheWatchedMoviesOnly() {
        SelectableMovieAdapter adapter = adapterWith(3);
        // setLookOver(1) marks rows 0 and 2 as watched, and row 1 keeps the model's initial value.
        adapter.getData().get(0).setLookOver(1);
        adapter.getData().get(2).setLookOver(1);
        adapter.setEditMode(true);

        // Expected result: rows 0 and 2 checked, row 1 not, for a count of 2.
        adapter.selectWatchedItems();

        assertEquals(2, adapter.getCheckedCount());
        assertTrue(adapter.getCheckedItems().get(0));
        assertFalse(adapter.getCheckedItems().get(1));
    }
}
