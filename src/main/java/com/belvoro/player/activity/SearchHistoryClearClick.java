/*
 * Deletes all stored search records, reloads the now empty history list and updates visibility
 * with false.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;

class SearchHistoryClearClick implements View.OnClickListener {
    final SearchMovieActivity activity;
    SearchHistoryClearClick(SearchMovieActivity a) { activity = a; }

    @Override
    public void onClick(View v) {
        DatabaseManager.clearSearchRecords();
        activity.loadHistory();
        activity.updateVisibility(false);
    }
}
