/*
 * Receives the category tag list for CategoryHomeFragment, stores it on the fragment and rebuilds
 * the tab indicator. Each successful list is also saved to the disk cache as JSON under the
 * request key. On an API error that cached copy, if present, is parsed back, so the tabs still
 * appear offline.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieTagModel;

import java.util.List;

class CategoryTagsCallback extends BaseObserver<List<MovieTagModel>> {
    final CategoryHomeFragment owner;

    CategoryTagsCallback(CategoryHomeFragment owner, LoadingView loadingView) {
        super(loadingView);
        this.owner = owner;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        // Set after super so no loading view shows, while error toasts stay on for this request.
        showLoadingFlag = false;
        showErrorToast = true;
    }

    @Override
    protected void onSuccess(List<MovieTagModel> data) {
        owner.tags = data;
        owner.setupIndicator();
        com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("m=movlib&c=mainpage&a=category", JSON.toJSONString(data));
    }

    @Override
    protected void onApiError(ApiException e) {
        super.onApiError(e);
        String tagString = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("m=movlib&c=mainpage&a=category");
        // An empty or missing cache entry leaves tags as they were and does not rebuild the
        // indicator.
        if (!TextUtils.isEmpty(tagString)) {
            owner.tags = JSON.parseArray(tagString, MovieTagModel.class);
            owner.setupIndicator();
        }
    }
}
