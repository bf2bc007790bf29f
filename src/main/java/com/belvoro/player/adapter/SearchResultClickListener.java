/*
 * Click handler for one search result that starts the movie detail screen with the result's id and
 * cover and the adapter's source, using the adapter's context.
 */
package com.belvoro.player.adapter;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.SearchResultModel;

class SearchResultClickListener implements View.OnClickListener {
    /**
     * Fixed when the row is bound, so a click opens this model even if the adapter's list changes
     * later.
     */
    final SearchResultModel model;
    final SearchResultAdapter adapter;

    SearchResultClickListener(SearchResultAdapter adapter, SearchResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        TextUtils.isEmpty(adapter.keyword);
        MovieDetailInfoActivity.start(adapter.context, model.getMid(), model.getCover(), adapter.source, null);
    }
}
