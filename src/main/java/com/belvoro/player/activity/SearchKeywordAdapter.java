/*
 * Same flow as the history list but for suggested keywords: the tapped string fills the search
 * field, focus is cleared, and the keyword is submitted.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;

class SearchKeywordAdapter extends GestureItemTouchListener {
    final SearchMovieActivity activity;
    SearchKeywordAdapter(SearchMovieActivity a) { super(); activity = a; }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        String key = activity.keywordAdapter.getData().get(position);
        activity.editSearch.setText(key);
        activity.editSearch.setSelection(activity.editSearch.length());
        activity.editSearch.clearFocus();
        activity.updateVisibility(false);
        activity.submitSearch(key);
    }
}
