/*
 * Handles taps on a cached-movie row in CacheMovieAdapter. In edit mode the tap flips the row's
 * entry in the adapter's checkedItems map and its radio button, then tells selectionListener.
 * Outside edit mode, an item with type id 2 opens the season list for its movie. Any other item
 * plays the first completed downloaded episode if that cache is playable. editMode, checkedItems,
 * data and selectionListener are the same adapter fields that CacheItemLongClickListener2 works
 * on.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.belvoro.player.R;
import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.activity.usercenter.MineCacheSeasonActivity;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.ToastUtils;

class CacheItemClickListener2 implements View.OnClickListener {
    final CacheMovieAdapter adapter;
    final BaseRecyclerAdapter.BaseViewHolder holder;

    CacheItemClickListener2(final CacheMovieAdapter adapter, final BaseRecyclerAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // The position is read from the holder at tap time, not captured at bind time, so it
        // reflects moves since the row was bound.
        final int layoutPosition = this.holder.getAdapterPosition();
        if (this.adapter.editMode) {
            // The stored flag is inverted and written to both the map and the radio button, so the
            // map and the view stay in step.
            final boolean get = this.adapter.checkedItems.get(layoutPosition);
            this.adapter.checkedItems.put(layoutPosition, !get);
            ((RadioButton) view.findViewById(R.id.rb_check)).setChecked(!get);
            if (this.adapter.selectionListener != null) {
                this.adapter.selectionListener.onSelectionChanged();
            }
        } else if (2 == this.adapter.data.get(layoutPosition).getTypeid()) {
            MineCacheSeasonActivity.start(this.adapter.context, ((CacheMovie)this.adapter.data.get(layoutPosition)).getMid());
        } else {
            final CacheMovie cacheMovie = this.adapter.data.get(layoutPosition);
            // The episode list is fetched once to test for emptiness and again to read its first
            // entry; an empty list makes the tap do nothing.
            if (ListUtils.isNotEmpty(DownloadManager.listCompletedEpisodesForMovie(cacheMovie.getMid()))) {
                final LocalEpisodeDownModel localEpisodeDownModel = (LocalEpisodeDownModel) DownloadManager.listCompletedEpisodesForMovie(cacheMovie.getMid()).get(0);
                // If the first completed episode is not playable, a toast is shown instead of
                // launching the player.
                if (CacheVideoPlayerActivity.isCachePlayable(localEpisodeDownModel)) {
                    CacheVideoPlayerActivity.launch(this.adapter.context, localEpisodeDownModel.getMid(), localEpisodeDownModel.getVid(), cacheMovie.getName(), cacheMovie.getHcover());
                } else {
                    ToastUtils.show("文件不存在，请重新缓存!");
                }
            }
        }
    }
}
