/*
 * Turns the suggestion reply into a list of Chinese names for the suggestion adapter, clearing the
 * old suggestions first. An empty or null reply instead hands the adapter the keyword that was
 * searched.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

class SearchResultCallback extends BaseObserver<List<SearchResultModel>> {

    final SearchMovieActivity activity;
    /**
     * Keyword this request was created for, so the reply is paired with its own query.
     */
    final String keyword;

    SearchResultCallback(SearchMovieActivity activity, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast, String keyword) {
        super(loadingView, showLoadingFlag, showErrorToast);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected void onSuccess(List<SearchResultModel> searchResultModels) {
        activity.suggestAdapter.clear();
        if (ListUtils.isNotEmpty(searchResultModels)) {
            List<String> namesList = new ArrayList<>();
            for (SearchResultModel model : searchResultModels) {
                namesList.add(model.getNameChs());
            }
            activity.suggestAdapter.addData(namesList);
        } else {
            // With no matches the list stays empty and only the keyword is handed over.
            activity.suggestAdapter.setKeyword(keyword);
        }
    }

}
