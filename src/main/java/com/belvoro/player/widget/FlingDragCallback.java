/*
 * Lets a ViewDragHelper drag the container of a MovieItemFlingView vertically only. Only that
 * container is captured, and horizontal moves are pinned to its current left. Vertical moves are
 * clamped between -150 and the container's first laid-out top. On release the container settles
 * back to that top, and a delayed task is posted if the last clamp hit the upper limit.
 */
package com.belvoro.player.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

class FlingDragCallback extends ViewDragHelper.Callback {
    final MovieItemFlingView flingView;
    /**
     * Set while the upper clamp holds and cleared on a normal move. A clamp at the lower bound
     * leaves it unchanged, so release sees the last state that was not at the lower bound.
     */
    boolean reachedEdge = false;

    FlingDragCallback(MovieItemFlingView flingView) {
        super();
        this.flingView = flingView;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == flingView.container;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return flingView.getMeasuredHeight() - child.getMeasuredHeight();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return flingView.getMeasuredWidth() - child.getMeasuredWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return child.getLeft();
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Example with containerBounds[1] = 50: top -200 returns -150 and sets the flag, top 80
        // returns 50, and top 10 returns 10 and clears the flag.
        if (top <= -150) {
            reachedEdge = true;
            return -150;
        } else if (top > flingView.containerBounds[1]) {
            return flingView.containerBounds[1];
        } else {
            reachedEdge = false;
            return top;
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Always returns to the rest top. The invalidate lets MovieItemFlingView.computeScroll
        // drive the settle frames.
        flingView.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), flingView.containerBounds[1]);
        flingView.invalidate();
        if (reachedEdge) {
            // Posted on the child so it runs on the UI thread 200 ms after release, and only when
            // the pull ended at the -150 limit.
            releasedChild.postDelayed(new SeasonPopupDismissTask(this), 200L);
        }
    }
}
