/*
 * Handles taps on a cached-episode row. In editing mode it flips the row's flag in the owner's
 * checkedItems, updates the row's radio button to match and notifies the selection listener.
 * Otherwise it opens the cached episode in CacheVideoPlayerActivity, or shows a toast when the
 * file cannot be played.
 */
package com.belvoro.player.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.belvoro.player.R;
import com.belvoro.player.activity.CacheVideoPlayerActivity;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.utils.ToastUtils;

class CacheItemClickListener implements View.OnClickListener {
    final CacheMovieAdapter2 owner;
    final BaseRecyclerAdapter.BaseViewHolder holder;

    CacheItemClickListener(CacheMovieAdapter2 owner, BaseRecyclerAdapter.BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than bind time, so it follows rows that moved
        // after binding.
        int finalPosition = holder.getAdapterPosition();
        if(owner.editing) {
            // An unset position reads as false, so the first tap checks the row.
            boolean checked = owner.checkedItems.get(finalPosition);
            owner.checkedItems.put(finalPosition, !checked);
            ((RadioButton) v.findViewById(R.id.rb_check)).setChecked(!checked);
            if(owner.selectionListener != null) {
                owner.selectionListener.onSelectionChanged();
            }
        } else {
            LocalEpisodeDownModel episodeDownModel = owner.data.get(finalPosition);
            CacheMovie cacheMovie = DownloadManager.findCacheMovie(episodeDownModel.getMid());
            // When isCachePlayable rejects the episode, the toast tells the user the file is
            // missing and should be cached again.
            if(CacheVideoPlayerActivity.isCachePlayable(episodeDownModel)) {
                CacheVideoPlayerActivity.launch(owner.context, episodeDownModel.getMid(), episodeDownModel.getVid(), cacheMovie.getName(), cacheMovie.getHcover());
            } else {
                ToastUtils.show("文件不存在，请重新缓存!");
            }
        }
    }
}
