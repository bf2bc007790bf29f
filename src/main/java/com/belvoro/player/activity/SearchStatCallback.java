/*
 * Shows the full search results together with the keyword, then saves a statistics event holding
 * the keyword and the comma-joined movie ids of the results. When there are no results, the ids
 * are left out of the event.
 */
package com.belvoro.player.activity;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

import java.util.List;

class SearchStatCallback extends BaseObserver<List<SearchResultModel>> {

    final SearchMovieActivity activity;
    final String keyword;

    SearchStatCallback(SearchMovieActivity activity, LoadingView loadingView, String keyword) {
        super(loadingView);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected void onSuccess(List<SearchResultModel> searchResultModels) {
        activity.searchResultAdapter.clear();
        activity.searchResultAdapter.setKeyword(keyword);
        activity.searchResultAdapter.addData(searchResultModels);
        activity.updateVisibility(true);

        StringBuilder idList = new StringBuilder();
        // Each id is followed by a comma, so mids 3 and 7 give "3,7," before the trim below
        // removes the last one.
        for (SearchResultModel item : searchResultModels) {
            idList.append(item.getMid());
            idList.append(",");
        }
        //移除最后一个","号
        if (idList.length() > 0 && idList.lastIndexOf(",") == idList.length() - 1) {
            idList.deleteCharAt(idList.length() - 1);
        }
        // An empty result list leaves the builder empty, and the event is then saved without the
        // mids key.
        if (idList.length() > 0) {
            DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "25.1", "word", keyword, "mids", idList.toString()));
        } else {
            DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "25.1", "word", keyword));
        }
    }

}
