/*
 * The watch-history counterpart of LoadMoreScrollListener. When the nested list stops after a
 * rightward scroll with its last item in view, it advances the adapter's pager and calls loadPage,
 * unless a load is already running.
 */
package com.belvoro.player.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class RecordLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    boolean scrollingDown =false;
    final WatchRecordAdapter adapter;
    RecordLoadMoreScrollListener(WatchRecordAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        //判断当前是否正在向右滚动
        scrollingDown =dx>0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the idle state can trigger a load, so a scroll that ends triggers at most one
        // check, which uses the direction of its last step. With 20 items, the check passes once
        // the last visible position is 19.
        if ((newState == RecyclerView.SCROLL_STATE_IDLE)&&scrollingDown&&adapter.layoutManager!=null){
            //查看最后一个可见项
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
