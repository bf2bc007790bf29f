/*
 * Opens the video player for one clip, passing its mid, vid and title and using the adapter's
 * context.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.model.TidbitsItemModel;

class TidbitsClickListener implements View.OnClickListener{
    final TidbitsAdapter   adapter;
    final TidbitsItemModel item;

    TidbitsClickListener(TidbitsAdapter adapter, TidbitsItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity.launch(adapter.context, item.getMid(), item.getVid(), item.getNameChs());
    }
}
