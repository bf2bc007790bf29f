/*
 * Adds a PagerSnapHelper to a horizontal LinearLayoutManager, so scrolling settles with one item
 * centred. After every layout pass and scroll step it measures each child's distance from the
 * centre and hands it to transformItem. When scrolling goes idle it reports the snapped item once
 * through PageChangeListener. currentPosition is the shared state: it starts at NO_POSITION,
 * changes only in dispatchPageSelected, and is what AutoPlayRecyclerView reads to step to the next
 * page. Page turns made in code use a custom smooth scroller that centres the target at a speed
 * scaled by moveSpeed.
 */
package com.belvoro.player.widget.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that pages like a ViewPager: a fling or drag always comes to rest with one item
 * centred, and the page listener hears which item that is. Subclasses restyle the items while they
 * move in transformItem.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * One helper per manager; once attached, it becomes the RecyclerView's fling listener.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageChangeListener pageChangeListener;
    private int currentPosition = RecyclerView.NO_POSITION;
    /**
     * Speed factor of programmatic page turns; 1 is the platform's smooth scroll speed.
     */
    protected float moveSpeed = 1f;

    public ViewPagerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView throws when the view already has a fling listener, so an existing
        // one, including this helper from an earlier attach, is left in place.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Restyles right after layout, so items show their scale before any scroll happens.
        transformChildren();
        // Only the first layout with items reports page 0; later layouts keep whatever page the
        // snap last chose.
        if (currentPosition == RecyclerView.NO_POSITION && getItemCount() > 0) {
            dispatchPageSelected(0);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Transforms follow every scroll step, after the base class has moved the children.
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // After a fling or drag settles, the snap helper's centred child becomes the selected
            // page. It is null when there are no children.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                dispatchPageSelected(getPosition(snapView));
            }
        }
        // The listener hears every state, not only idle, and hears it after the page selection
        // above.
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
                // The base value is milliseconds per pixel, so moveSpeed 2 halves the time and 0.5
                // doubles it.
                return super.calculateSpeedPerPixel(displayMetrics) / moveSpeed;
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                // Centres the target item, where the snap helper would leave it.
                RecyclerView.LayoutManager lm = getLayoutManager();
                if (lm == null) {
                    return 0;
                }
                int center = (lm.getDecoratedLeft(view) + lm.getDecoratedRight(view)) / 2;
                // Returns the distance that puts the item's centre on the list's centre. With a
                // 1080-pixel list and an item spanning 600..1000, the centre is 800 and dx is 540
                // - 800 = -260.
                return lm.getWidth() / 2 - center;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void dispatchPageSelected(int position) {
        // Repeated reports of the same page are dropped, so the listener hears each change once.
        if (position != currentPosition) {
            currentPosition = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    private void transformChildren() {
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips children that are not yet measured, which would divide by zero below.
            if (child == null || child.getWidth() == 0) {
                continue;
            }
            int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            // 0 when centred, 1 (or more) once a whole item width away.
            float offset = Math.abs(childCenter - center) / (float) child.getWidth();
            // Example: a list 1080 wide and a child 800 wide centred at 940 give 400 / 800 = 0.5,
            // on the right. Anything past one width is passed as 1.
            transformItem(child, Math.min(offset, 1f), childCenter < center);
        }
    }

    /**
     * Restyles one item from its distance to the centre: 0 when centred, 1 a whole item away.
     */
    protected void transformItem(View item, float offset, boolean leftOfCenter) {
    }

    public interface PageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
