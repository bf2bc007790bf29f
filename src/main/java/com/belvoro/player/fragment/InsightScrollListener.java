/*
 * Keeps the adapter's current position equal to the first visible item while the feed scrolls.
 * When scrolling stops, it loads the next page at the end of the list and schedules the delayed
 * play check.
 */
package com.belvoro.player.fragment;

import androidx.recyclerview.widget.RecyclerView;

class InsightScrollListener extends RecyclerView.OnScrollListener {
    final InsightFragment fragment;
    boolean scrolling = false;
    int scrollOffset;

    InsightScrollListener(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int deltaY) {
        // Only a positive dx counts as forward scrolling, so a pass with a dx of 0 or less clears
        // the flag.
        scrolling = dx > 0 ? true : false;
        scrollOffset = fragment.layoutManager.findFirstVisibleItemPosition();
        fragment.adapter.setCurrentPosition(scrollOffset);
    }

    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Paging needs all of these: a forward last pass, a non-empty list, the last item
            // visible, no request in flight, and increment() accepting a next page. For example,
            // 10 items with item 9 visible qualifies.
            if (scrolling
                    && fragment.layoutManager.getItemCount() > 0
                    && (fragment.layoutManager.findLastVisibleItemPosition() == (fragment.layoutManager.getItemCount() - 1))
                    && !fragment.hasRequestedVideo && fragment.pageInfo.increment()) {
                fragment.loadPage(fragment.pageInfo.getCur());
            }
            // This runs on every idle state, whether or not a page was requested.
            fragment.scheduleDelayedScroll();
        }
    }
}
