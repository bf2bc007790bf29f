package com.belvoro.player.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

class HorizontalDragCallback extends ViewDragHelper.Callback {
    final MovieHomeListHorizontalLayout layout;

    HorizontalDragCallback(MovieHomeListHorizontalLayout layout) {
        this.layout = layout;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Dragging left stops 100px right of the name's left edge; dragging right stops at the original x.
        if (left < layout.nameBounds[0] + 100) {
            return layout.nameBounds[0] + 100;
        }

        if (left > layout.recyclerBounds[0]) {
            return layout.recyclerBounds[0];
        }
        return left;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical movement is locked to the original y.
        return layout.recyclerBounds[1];
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // The drag can start only when the list is already scrolled to its left edge.
        return child == layout.recyclerView && !layout.recyclerView.canScrollHorizontally(-1);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // The denominator subtracts a fixed 200 rather than the name's left edge, unlike
        // onViewPositionChanged.
        float percent = (releasedChild.getLeft() - 100 - layout.nameBounds[0]) * 1f / (layout.recyclerBounds[0] - 100 - 100);
        // The view snaps back to its origin only when the drag is past halfway and not flung
        // leftward.
        if (xvel >= 0 && percent > 0.5f) {
            layout.dragHelper.settleCapturedViewAt(layout.recyclerBounds[0], layout.recyclerView.getTop());
        } else {
            layout.dragHelper.settleCapturedViewAt(layout.nameBounds[0] + 100, layout.recyclerView.getTop());
        }
        // Invalidating keeps the settle animation redrawing.
        layout.invalidate();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.getMeasuredHeight() - child.getMeasuredHeight();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return layout.getMeasuredWidth() - child.getMeasuredWidth();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // 0 at the left limit and 1 at the original position; this is NaN or infinite if
        // the recycler's original left equals the name's left edge + 100.
        layout.scale = (changedView.getLeft() - 100 - layout.nameBounds[0]) * 1f / (layout.recyclerBounds[0] - 100 - layout.nameBounds[0]);
        layout.updateNameWidth(layout.scale);
        layout.updateRecyclerMargin(layout.scale);
        // The layout is requested again so that views sized by drag percent re-measure.
        layout.requestLayout();
    }
}
