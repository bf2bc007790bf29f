/*
 * After a successful delete request from RecommendMsgFragment, refreshes from page one so that the
 * list and its empty state reflect the server.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

class RecommendMarkReadCallback extends BaseObserver<StatusModel> {
    final RecommendMsgFragment fragment;

    RecommendMarkReadCallback(RecommendMsgFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        fragment.onRefresh((RefreshLayout) null);
    }
}
