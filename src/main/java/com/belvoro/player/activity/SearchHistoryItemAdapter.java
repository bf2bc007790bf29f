/*
 * Tapping a history row copies its keyword into the search field with the cursor at the end. It
 * then drops focus, updates visibility and submits that keyword.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.daogen.SearchHistory;

class SearchHistoryItemAdapter extends GestureItemTouchListener {
    final SearchMovieActivity activity;
    SearchHistoryItemAdapter(SearchMovieActivity a) { super(); activity = a; }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes the adapter's current data, so it has to match the rows on screen.
        SearchHistory searchHistory = activity.historyAdapter.getData().get(position);
        activity.editSearch.setText(searchHistory.getKeyword());
        activity.editSearch.setSelection(activity.editSearch.length());
        activity.editSearch.clearFocus();
        activity.updateVisibility(false);
        activity.submitSearch(searchHistory.getKeyword());
    }
}
