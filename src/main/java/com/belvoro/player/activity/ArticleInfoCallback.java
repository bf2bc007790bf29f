/*
 * Receives the article-detail response and passes the model to the activity's bindArticle. Only
 * onSuccess is overridden, so loading and error handling keep the inherited BaseObserver
 * behaviour.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ArticleInfoModel;

class ArticleInfoCallback extends BaseObserver<ArticleInfoModel> {

    final ArticleDetailActivity activity;

    ArticleInfoCallback(ArticleDetailActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ArticleInfoModel model) {
        activity.bindArticle(model);
    }
}
