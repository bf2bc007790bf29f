/*
 * Item decoration that spaces grid cells evenly by splitting the gap across columns, or across
 * rows in horizontal layouts. For each child, getItemOffsets finds its adapter position and its
 * span index as position modulo the span count. It then sets the two cross-axis insets so that
 * every cell gives up the same total size. With includeEdge, the outer edges get a full gap and
 * every item gets a trailing gap along the scroll axis; without it, only the gaps between cells
 * are filled. firstOffset adds extra space before the first line of cells, and the chained setters
 * configure every field.
 */
package com.belvoro.player.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 1 is also the default, so an explicit span count of 1 is replaced by a GridLayoutManager's
     * own count just like an unset one.
     */
    private int spanCount = 1;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int firstOffset = 0;
    private boolean includeEdge = false;
    private int orientation = StaggeredGridLayoutManager.VERTICAL;

    public GridSpacingItemDecoration() {
    }

    public GridSpacingItemDecoration(int columnsSpace){
        // StaggeredGridLayoutManager.VERTICAL equals 1, so it acts as the unset span count. The
        // single argument becomes the vertical spacing, horizontal spacing is 0, and edges are
        // excluded.
        this(StaggeredGridLayoutManager.VERTICAL, 0,  columnsSpace, false, StaggeredGridLayoutManager.VERTICAL);
    }

    public GridSpacingItemDecoration(int rowSpace, int columnsSpace){
        // Same unset span count, with rowSpace as the horizontal spacing, columnsSpace as the
        // vertical spacing, and edges included.
        this(StaggeredGridLayoutManager.VERTICAL, rowSpace,  columnsSpace, true, StaggeredGridLayoutManager.VERTICAL);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing){
        this(spanCount, horizontalSpacing, verticalSpacing, true, StaggeredGridLayoutManager.VERTICAL);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this(spanCount, horizontalSpacing, verticalSpacing, includeEdge, StaggeredGridLayoutManager.VERTICAL);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge, int orientation) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Where no span count was set, a grid's own span count stands.
        int spanCount = this.spanCount == 1 && parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : this.spanCount;
        // Assumes items fill spans in order, one per cell. With a span count of 3, position 7
        // falls in column 1.
        int column = position % spanCount; // item column
        if (orientation == StaggeredGridLayoutManager.HORIZONTAL) {
            if (includeEdge) {
                // Mirrors the vertical case, with rows taking the top and bottom shares. Integer
                // division rounds each share down.
                outRect.top = verticalSpacing - column * verticalSpacing / spanCount; // verticalSpacing - column * ((1f / spanCount) * verticalSpacing)
                outRect.bottom = (column + 1) * verticalSpacing / spanCount; // (column + 1) * ((1f / spanCount) * verticalSpacing)
                // Only the first line of cells gets the leading gap plus firstOffset.
                if (position < spanCount) {
                    outRect.left = horizontalSpacing + firstOffset;
                }
                outRect.right = horizontalSpacing;
            } else {
                outRect.top = column * verticalSpacing / spanCount; // column * ((1f /    spanCount) * verticalSpacing)
                outRect.bottom = verticalSpacing - (column + 1) * verticalSpacing /
                        spanCount; // verticalSpacing - (column + 1) * ((1f /    spanCount) * verticalSpacing)
                if (position >= spanCount) {
                    outRect.left = horizontalSpacing;
                }else {
                    outRect.left = firstOffset;
                }
            }
        } else if(orientation == StaggeredGridLayoutManager.VERTICAL) {
            if (includeEdge) {
                // Worked example with 3 spans and 12px spacing: the columns get left/right of
                // 12/4, 8/8 and 4/12. Each cell gives up 16px, the gaps between cells are 12px,
                // and the outer edges get the full 12px.
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
                outRect.right = (column + 1) * horizontalSpacing / spanCount;
                // Positions below the span count form the first line. Every cell also gets the
                // trailing gap, so consecutive lines end up exactly one gap apart.
                if (position < spanCount) { // top edge
                    outRect.top = verticalSpacing + firstOffset;
                }
                outRect.bottom = verticalSpacing; // item bottom
            } else {
                // Same 3 spans and 12px without edges: the columns get 0/8, 4/4 and 8/0. The gaps
                // between cells are still 12px, and the outer edges get nothing.
                outRect.left = column * horizontalSpacing / spanCount;
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing /
                        spanCount;
                // Without edges, the first line gets only firstOffset and every later line gets
                // the gap above it.
                if (position >= spanCount) {
                    outRect.top = verticalSpacing;
                } else {
                    outRect.top = firstOffset;
                }
            }
        }
    }

    /**
     * The setters return this so calls can be chained. Values are read only inside getItemOffsets,
     * so they apply to offsets computed after the change.
     */
    public GridSpacingItemDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public GridSpacingItemDecoration setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    public GridSpacingItemDecoration setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

    public GridSpacingItemDecoration setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    public GridSpacingItemDecoration setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * The only way to set firstOffset; no constructor takes it.
     */
    public GridSpacingItemDecoration setFirstOffset(int firstOffset) {
        this.firstOffset = firstOffset;
        return this;
    }
}
