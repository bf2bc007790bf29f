/*
 * Click handler that captures one banner and its adapter when the row is bound, then asks
 * ActionHelper to open that banner with the adapter's context.
 */
package com.belvoro.player.home;

import android.view.View;

import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.ActionHelper;

class BannerClickListener implements View.OnClickListener{
    final BannerAdapter adapter;
    final BannerModel banner;

    BannerClickListener(BannerAdapter adapter, BannerModel banner){
        this.adapter=adapter;
        this.banner=banner;
    }

    @Override
    public void onClick(View v) {
        ActionHelper.openBanner(adapter.context,banner);
    }
}
