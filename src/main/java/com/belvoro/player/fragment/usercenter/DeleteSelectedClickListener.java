/*
 * Deletes the cache entries checked in the fragment's adapter. It gathers their mids, asks
 * DownloadManager to delete them, removes the rows, toggles edit mode and updates the empty state.
 */
package com.belvoro.player.fragment.usercenter;

import android.util.SparseBooleanArray;
import android.view.View;

import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除已选
 */
class DeleteSelectedClickListener implements View.OnClickListener {
    final MineCacheFragment fragment;

    DeleteSelectedClickListener(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<String> deleteVids = new ArrayList<>();
        List<CacheMovie> data = fragment.cacheAdapter.getData();
        SparseBooleanArray checkedItems = fragment.cacheAdapter.getCheckedItems();
        // Positions run up to the adapter's item count, and get(i, false) treats any unrecorded
        // position as unchecked. For example, with 3 items and only position 1 checked, exactly
        // one mid is collected.
        int downloadCount = fragment.cacheAdapter.getItemCount();

        for (int i = 0; i < downloadCount; i++) {
            if (checkedItems.get(i, false)) {
                CacheMovie movie = data.get(i);
                deleteVids.add(movie.getMid());
            }
        }
        // The mids are taken before removeChecked runs, while the positions still match the data
        // list.
        DownloadManager.deleteCompletedEpisodesByMids(deleteVids);
        fragment.cacheAdapter.removeChecked();
        fragment.toggleEditMode();
        fragment.updateEmptyState();
    }
}
