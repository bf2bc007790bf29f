/*
 * Handles a tap on an article row's more button: it records a statistics event carrying the
 * article's arid, then opens the article detail screen with the item's URL and arid, using the
 * adapter's context.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.ArticleDetailActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.model.InsightListItemModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

/**
 * Built anew on each bind by InsightAdapter.bindArticleItem, and only for items whose URL is not
 * empty.
 */
class ArticleClickListener implements View.OnClickListener {
    final InsightAdapter adapter;
    final InsightListItemModel model;

    ArticleClickListener(InsightAdapter insightAdapter, InsightListItemModel insightListItemModel) {
        adapter = insightAdapter;
        model = insightListItemModel;
    }

    @Override
    public void onClick(View v) {
        DatabaseManager.saveEvent(StatisticsParams.build(
                "scene_id", "2.2",
                "arid", model.getArid()));
        ArticleDetailActivity.start(adapter.context, model.getUrl(), model.getArid());
    }
}
