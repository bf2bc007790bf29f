/*
 * Click handler for one banner row; it passes the bound banner model and the adapter's context to
 * ActionHelper.openBanner.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.ActionHelper;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final BannerModel model;

    BannerClickListener(BannerAdapter bannerAdapter, BannerModel bannerModel) {
        adapter=bannerAdapter;
        model=bannerModel;
    }

    @Override
    public void onClick(View v) {
        ActionHelper.openBanner(adapter.context, model);
    }
}
