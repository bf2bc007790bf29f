/*
 * Loads the next favorites page when the nested horizontal list comes to rest after a rightward
 * scroll with its last item in view. It reads the adapter's layoutManager, loading flag and pager,
 * then calls loadPage, whose subscriber sets and clears that loading flag.
 */
package com.belvoro.player.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final MovieCollectAdapter adapter;
    boolean scrollingDown =false;
    LoadMoreScrollListener(MovieCollectAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only the latest horizontal step is kept; dy is ignored because the nested lists are laid
        // out horizontally.
        scrollingDown =dx>0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // layoutManager stays null until the adapter is attached to a list that uses a
        // LinearLayoutManager, so no load can start before then.
        if ((newState==RecyclerView.SCROLL_STATE_IDLE)&&scrollingDown&&adapter.layoutManager!=null){
            if (adapter.layoutManager.getItemCount()>0&&adapter.layoutManager.findLastVisibleItemPosition()==adapter.layoutManager.getItemCount()-1){
                // Loading is checked before the page advances, so a load in progress cannot
                // consume a page.
                if (!adapter.loading&&adapter.pager.increment()){
                    adapter.loadPage(adapter.pager.getCur());
                }
            }
        }
    }
}
